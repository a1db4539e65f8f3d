/*
 * Use-case input holding one number as a string.
 */
package ru.syneren.eshop.loyalty

data class NumberParams(
    val number: String
) {
    override fun toString() = "Params(number=$number)"
}
