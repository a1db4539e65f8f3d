package ru.syneren.eshop.cart

import ru.syneren.eshop.catalog.model.CatalogItemWithRemains

/**
 *  Хранилище товаров в корзине
 */
interface CartStorage {

    /**
     * Возвращает список всех элементов, находящихся в корзине
     *
     * @see CatalogItemWithRemains
     */

    fun getCartItems(): List<CatalogItemWithRemains>

    /**
     * Удаляет элемент с [itemId] из корзины
     *
     * @param itemId id элемента, который нужно удалить
     */

    fun removeItem(itemId: String)

    /**
     * Обновляет количество одного элемента корзины
     *
     * если у товар отсутствует в корзине, ничего не произойдет
     *
     * @param itemId id элемента, количество которого нужно обновить
     * @param quantity новый колличество товара
     */

    fun updateQuantity(itemId: String, quantity: Long)
}
