/*
 * A serializable order-creation block that lists receiving fields, by default one field of
 * DeliveryType.UNDEFINED; its private title and description are exposed through title2 and
 * description2.
 */
package ru.syneren.eshop.checkout.delivery

import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import ru.syneren.eshop.checkout.DeliveryType

@Serializable
data class ReceivingTypesBlock(

    private val title: String = "",

    private val description: String = "",

    val fields: List<ReceivingField> = listOf(ReceivingField(DeliveryType.UNDEFINED)),

    override val dividerAfter: Boolean = false,

    override val weight: Int = 0

) : OrderCreationBlock() {

    // derived from fields, not part of the serialized form
    @Transient
    val types = fields.map { it.type }

    override val title2 get() = title

    override val description2 get() = description

    /**
     * Prints title2 and description2 under the labels title and description, and leaves out the
     * derived types list.
     */
    override fun toString() =
        "ReceivingTypes(title=$title2, description=$description2, fields=$fields, dividerAfter=$dividerAfter, weight=$weight)"

}
