package ru.syneren.eshop.map

/**
 * Что показывает окно выбора: магазины выбранного города или список городов
 */
enum class SelectorState {
    CITIES, SHOPS
}
