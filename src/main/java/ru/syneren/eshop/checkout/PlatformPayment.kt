/*
 * Stateless singleton PaymentMethod case with no data, alongside the card and cash objects.
 */
package ru.syneren.eshop.checkout

object PlatformPayment : PaymentMethod()
