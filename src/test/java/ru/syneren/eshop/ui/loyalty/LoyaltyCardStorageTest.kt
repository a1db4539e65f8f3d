/*
 * Checks that a LoyaltyCard comes back equal from the LoyaltyCardDao taken from the app's Kodein
 * and from the JSON round trip of EnterDiscountNumberArgs.
 */
package ru.syneren.eshop.ui.loyalty

import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.direct
import org.kodein.di.generic.instance
import org.robolectric.RobolectricTestRunner
import ru.syneren.eshop.AppKodein
import ru.syneren.eshop.loyalty.dao.LoyaltyCardDao
import ru.syneren.eshop.loyalty2.CardType
import ru.syneren.eshop.loyalty2.LoyaltyCard
import ru.syneren.eshop.loyalty2.LoyaltyType

/** Where the bound card lives between screens and starts: the app database (LoyaltyCardStore) and the card screen's arguments. */
@RunWith(RobolectricTestRunner::class)
class LoyaltyCardStorageTest {

    // every field its own value, so that a column or element read into another field shows
    private val card = LoyaltyCard(
        loyaltyType = LoyaltyType.CLOUD_LOYALTY, birthdate = "1990-02-03", bonuses = 350.5, card = 2710000000013,
        cardString = "2710000000013", email = "a@b.c", externalId = "ext-1", fullName = "Петров Иван", gender = 1,
        level = 2, name = "Иван", patronymicName = "Ильич", pendingBonuses = 12.25, phoneNumber = "79991112233",
        surname = "Петров", description = "Бонусная карта", discount = 0.05, cardType = CardType.BONUS
    )

    @Test
    fun storedCardComesBackWithEveryFieldUntilRemoved() {
        val store = AppKodein.direct.instance<LoyaltyCardDao>()
        store.save(card)
        assertEquals(card, store.get())
        // Fields not passed take the constructor's defaults. Saving this card over the full one
        // checks that the store holds a single card and replaces it.
        val dc = LoyaltyCard(loyaltyType = LoyaltyType.DC, cardString = "2000000000015", phoneNumber = "79991112233", discount = 0.1, cardType = CardType.DISCOUNT)
        store.save(dc)
        assertEquals("one card is stored", dc, store.get())
        store.remove()
        // runCatching turns a throwing get() into null, so the check passes whether an empty store
        // throws or returns null.
        assertNull(runCatching { store.get() }.getOrNull())
    }

    @Test
    fun cardPassesThroughTheCardScreensArguments() {
        val serializer = EnterDiscountNumberArgs.serializer()
        // The null case checks that the arguments also carry the absence of a card.
        for (args in listOf(EnterDiscountNumberArgs(card), EnterDiscountNumberArgs(null))) {
            assertEquals(args, Json.decodeFromString(serializer, Json.encodeToString(serializer, args)))
        }
        val json = Json.encodeToString(serializer, EnterDiscountNumberArgs(card))
        assertThrows("a card has its phone", SerializationException::class.java) {
            // The removed text includes the trailing comma, so the rest stays valid JSON. The
            // exception then comes from the missing phoneNumber alone.
            Json.decodeFromString(serializer, json.replace("\"phoneNumber\":\"79991112233\",", ""))
        }
    }
}
