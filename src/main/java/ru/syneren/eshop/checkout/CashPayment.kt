/*
 * Another stateless singleton case of PaymentMethod, with no fields or behaviour.
 */
package ru.syneren.eshop.checkout

object CashPayment : PaymentMethod()
