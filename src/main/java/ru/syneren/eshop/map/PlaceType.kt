package ru.syneren.eshop.map

/**
 * Что показывает окно выбора: магазины выбранного города или список городов
 */
enum class PlaceType {
    /**
     * ShopsMapPresenter2 starts in SHOPS and opens in CITIES only when no city is chosen and there
     * are several.
     */
    CITIES, SHOPS
}

/** The selector's [PlaceType], under the name SelectorView gives it. */
typealias SelectorState = PlaceType
