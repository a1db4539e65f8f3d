/*
 * Selection view state extended with a search query and search-field visibility.
 */
package ru.syneren.eshop.cityselection

import ru.syneren.eshop.favorites.switchmaps.City

interface CitySelectionViewState : SelectionViewState<City> {
    var q: String
    var isSearchVisible: Boolean
}
