/*
 * Serializable details for letting another person receive the order: a label, a description shown
 * when checked, and a list of form fields.
 */
package ru.syneren.eshop.checkout.delivery

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Serialization goes through ReceivingByAnotherPersonSerializer under the given serial name rather
 * than a generated class name.
 */
@Serializable(with = ReceivingByAnotherPersonSerializer::class)
@SerialName("ru.syneren.eshop.entity.shoppingCart.orderCreation.OrderCreationBlock.Titled.ReceivingByAnotherPerson")
data class ReceivingByAnotherPerson(
        val text: String = "",
        val checkedDescription: String = "",
        val fields: List<FormField> = emptyList()
) {
    /**
     * Returns the first field of the given type, or null if the list is empty or has no such
     * field.
     */
    fun findField(type: ContactFieldType): FormField? = fields.find { it.type == type }
}
