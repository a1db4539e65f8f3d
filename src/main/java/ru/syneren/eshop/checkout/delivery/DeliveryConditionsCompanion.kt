/*
 * Declares an empty singleton object with no members or state.
 */
package ru.syneren.eshop.checkout.delivery

object DeliveryConditionsCompanion
