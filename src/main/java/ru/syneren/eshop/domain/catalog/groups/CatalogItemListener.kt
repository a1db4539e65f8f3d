package ru.syneren.eshop.domain.catalog.groups

import ru.syneren.eshop.catalog.model.CatalogItemWithRemains

/** Сохраняет товар, с которым работал пользователь (корзина, рекомендации), в локальную таблицу товаров */
interface CatalogItemListener {
    /**
     * Called with each item the user worked with, together with its remains.
     */
    fun onItem(catalogItem: CatalogItemWithRemains)
}
