package ru.syneren.eshop.catalog.model

/** Фильтр списка товаров: диапазон цены, переключатель или выбор значений свойства */
sealed class CatalogFilter {
    /**
     * The key of the filter; every subclass must supply one.
     */
    abstract val filterKey: String
}
