/*
 * Row mapper that drops the numeric id and returns shop_id unchanged.
 */
package ru.syneren.eshop.promo

internal object ShopIdPassThrough : Function2<Long, String, String> {
    override fun invoke(
        id: Long,
        shop_id: String,
    ): String {
        return shop_id
    }
}
