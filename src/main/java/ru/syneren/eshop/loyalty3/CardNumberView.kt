/*
 * View contract with a single call to display a card number string.
 */
package ru.syneren.eshop.loyalty3

interface CardNumberView {

	fun showCardNumber(cardNumber: String)
}
