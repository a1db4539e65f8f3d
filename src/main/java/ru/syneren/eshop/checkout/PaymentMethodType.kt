/*
 * Payment kinds stored on an order; toEntity yields only the first three, never PLATFORM_PAY.
 */
package ru.syneren.eshop.checkout

enum class PaymentMethodType {
	CASH,
	CARD,
	ONLINE,
	PLATFORM_PAY
}
