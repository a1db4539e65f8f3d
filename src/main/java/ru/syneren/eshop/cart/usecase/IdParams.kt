/*
 * A parameter holder with a single id, shown as Params(id=...) by toString.
 */
package ru.syneren.eshop.cart.usecase

data class IdParams(
    val id: String
) {
    override fun toString(): String = "Params(id=$id)"
}
