/*
 * Checks two shop-map rules without a device: whether the Открыто сейчас filter keeps a shop given
 * its work times, and how the city search matches queries.
 */
package ru.syneren.eshop.ui.shops

import app.model.WeekWorkTime
import app.model.WorkTime
import org.junit.Assert.assertEquals
import org.junit.Test
import ru.syneren.eshop.checkout.ShopWithRelations
import ru.syneren.eshop.citysearch.CitySearchEngine
import ru.syneren.eshop.favorites.switchmaps.City
import ru.syneren.eshop.favorites.switchmaps.ShopAggregate
import ru.syneren.eshop.favorites.switchmaps.ShopFilter
import ru.syneren.eshop.favorites.switchmaps.ShopFilterType
import java.time.LocalTime

/** The rules behind the shops map: the Открыто сейчас filter and the city search. */
class ShopRulesTest {

    /**
     * A shop in which only the week work times vary; every other field is fixed.
     */
    private fun shop(workTimes: WeekWorkTime?) = ShopAggregate(
        ShopWithRelations("s", null, null, null, "s", null, workTimes, emptyList(), false, true), "c", false
    )

    private fun everyDay(time: WorkTime?) = WeekWorkTime(time, time, time, time, time, time, time)

    @Test
    fun openNowLeavesOutTheShopsClosedNow() {
        val openNow = ShopFilter(ShopFilterType.WORK_NOW, "Открыто сейчас")
        val now = LocalTime.now().toSecondOfDay().toLong() // work times are seconds of the day
        // This span cannot hold now. At 10:00, now is 36000 and the shop worked from 0 to 32400;
        // before 02:00 it opens an hour later instead, so the span never goes below zero.
        val closedNow = if (now >= 7200) WorkTime(0, now - 3600) else WorkTime(now + 3600, now + 7200)

        assertEquals(true, openNow.matches(shop(everyDay(WorkTime(0, 86400)))))
        assertEquals(false, openNow.matches(shop(everyDay(closedNow))))
        // At now = 36000 this is WorkTime(36061, 36060): opening comes after closing, so the span
        // wraps past midnight and holds now.
        val overMidnight = WorkTime((now + 61) % 86400, (now + 60) % 86400) // closes a minute from now, opens a second later
        assertEquals("open over midnight", true, openNow.matches(shop(everyDay(overMidnight))))
        assertEquals("a day off", false, openNow.matches(shop(everyDay(null))))
        assertEquals("no work times", false, openNow.matches(shop(null)))
    }

    @Test
    fun citySearchComparesLongerQueriesWithoutVowels() {
        val moscow = City("msk", "Москва")
        val spb = City("spb", "Санкт-Петербург")
        val engine = CitySearchEngine()

        // Queries longer than three characters are expected to match with vowels dropped and case
        // ignored, so питер finds Санкт-Петербург and МСКВ finds Москва. The three-letter мск is a
        // plain substring that Москва lacks.
        assertEquals(listOf(spb), engine.filterCities("питер", listOf(moscow, spb)))
        assertEquals(listOf(moscow), engine.filterCities("МСКВ", listOf(moscow, spb)))
        assertEquals("up to 3 characters: a plain substring", listOf(moscow), engine.filterCities("оск", listOf(moscow, spb)))
        assertEquals(emptyList<City>(), engine.filterCities("мск", listOf(moscow, spb)))
    }
}
