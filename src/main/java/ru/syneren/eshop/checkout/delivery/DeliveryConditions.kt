/*
 * Serializable conditions block for courier delivery, carrying receiving-by-another-person, day
 * and time fields; every property has a default, so any of them may be absent when decoding.
 */
package ru.syneren.eshop.checkout.delivery

import kotlinx.serialization.Serializable

@Serializable
data class DeliveryConditions(
    override val title: String = "",
    override val description: String = "",
    override val receivingByAnotherPerson: ReceivingByAnotherPerson? = null,
    override val day: SimpleField? = null,
    override val time: SimpleField? = null,
    override val dividerAfter: Boolean = false,
    override val weight: Int = 0
) : ConditionsBlock(), ReceivingBlock {

    companion object
}
