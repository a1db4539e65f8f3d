package ru.syneren.eshop.checkout.delivery

/**
 * Блок получения заказа.
 */
interface ReceivingBlock {
    fun getWeight(): Int
    fun getTitle(): SimpleField
    fun getDescription(): SimpleField
    fun getDetails(): ReceivingByAnotherPerson?
}
