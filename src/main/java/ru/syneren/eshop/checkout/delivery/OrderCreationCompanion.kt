/*
 * Singleton object with an empty body, so it has no members or state.
 */
package ru.syneren.eshop.checkout.delivery

object OrderCreationCompanion
