package ru.syneren.eshop.favorites.switchmaps

/**
 * Хранит в себе тип фильтра и правило фильтрации
 *
 * @see ShopFilterType
 * */
data class ShopFilter(
    val key: ShopFilterType,
    val name: String
) {

    /**
     * Фильтрация с помощью ключа [key]
     * */
    fun matches(shopAggregate: ShopAggregate): Boolean {
        // This when covers every ShopFilterType, so a new type needs a branch here.
        return when (key) {
            ShopFilterType.FAVORITES -> shopAggregate.isInFavorites
            ShopFilterType.WORK_NOW -> {
                // A shop with no work times counts as not open.
                shopAggregate.shop.workTimes?.isOpen() ?: false
            }
        }
    }
}
