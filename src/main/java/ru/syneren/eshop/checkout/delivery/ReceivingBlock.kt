/*
 * Read-only contract for a receiving option: ordering weight, texts and optional other-person
 * details.
 */
package ru.syneren.eshop.checkout.delivery

/**
 * Блок получения заказа.
 */
interface ReceivingBlock {
    val weight: Int
    val title: String
    val description: String
    val details: ReceivingByAnotherPerson?
}
