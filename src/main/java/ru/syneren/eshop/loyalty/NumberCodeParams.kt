/*
 * Holds the number and the entered code that RequestConfirmCodeUseCase sends; toString prints
 * both.
 */
package ru.syneren.eshop.loyalty

data class NumberCodeParams(val number: String, val code: String) {
    override fun toString() = "Params(number=$number, code=$code)"
}
