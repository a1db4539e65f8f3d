/*
 * PaymentMethod case holding an optional CreditCard; OnlinePayment is simply another name for it.
 */
package ru.syneren.eshop.checkout

data class Online(val creditCard: CreditCard?) : PaymentMethod()
typealias OnlinePayment = Online
