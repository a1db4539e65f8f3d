/*
 * Selection presenter for cities that keeps the full list and passes the base class only the
 * cities matching the current query. showValues stores the full list and onQueryChanged stores the
 * query. Both then rebuild the visible list through the injected search engine.
 */
package ru.syneren.eshop.cityselection

import org.kodein.di.generic.instance
import ru.syneren.eshop.AppKodein
import ru.syneren.eshop.favorites.switchmaps.City
import ru.syneren.eshop.citysearch.CitiesSearchEngine

class CitySelectionPresenter(
    initialValue: City?,
    afterSelect: (City) -> Unit
) : SelectionPresenter<City, CitySelectionViewState>(initialValue, afterSelect) {
    private val searchEngine: CitiesSearchEngine by AppKodein.kodein.instance()
    /**
     * Unfiltered list. viewState.values holds only the subset that passes the current query.
     */
    private var allCities: List<City> by stateProperty(emptyList())

    override fun showValues(values: List<City>) {
        allCities = values
        // A single city is selected directly, without going through selectItem, so afterSelect is
        // not called.
        if (values.size == 1) viewState.selectedValue = values.first()
        pushResults()
        // Search is shown only for three or more cities, so two cities leave it hidden.
        viewState.isSearchVisible = values.size >= 3
    }

    fun onQueryChanged(q: String) {
        viewState.q = q
        pushResults()
    }

    override fun createViewState(viewState: CitySelectionViewState): CitySelectionViewState {
        return CitySelectionViewStateImpl(this, viewState)
    }

    private fun searchResults(): List<City> {
        // An empty query skips the engine and shows every city.
        return if (viewState.q.isNotEmpty())
            searchEngine.filterCities(viewState.q, allCities)
        else
            allCities
    }

    private fun pushResults() {
        // Calls the base showValues directly, so this override does not replace allCities with the
        // filtered subset.
        super.showValues(searchResults())
    }
}
