/*
 * Stateless singleton case of the sealed PaymentMethod hierarchy, carrying no data.
 */
package ru.syneren.eshop.checkout

object CardPayment : PaymentMethod()
