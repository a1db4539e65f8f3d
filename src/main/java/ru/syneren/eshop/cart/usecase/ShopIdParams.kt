/*
 * A parameter holder with a single shop id, shown as Params(shopId=...) by toString.
 */
package ru.syneren.eshop.cart.usecase

data class ShopIdParams(
    val shopId: String
) {
    override fun toString(): String = "Params(shopId=$shopId)"
}
