/*
 * Titled serializable order block for a courier address; every field has a default, and city,
 * address and explicit are private, read through getters.
 */
package ru.syneren.eshop.checkout.delivery

import kotlinx.serialization.Serializable

@Serializable
data class CourierDeliveryAddress(
    override val title: String = "",
    override val description: String = "",
    private val city: SimpleField = SimpleField(),
    private val address: ValidatableField = ValidatableField(),
    private val explicit: ExplicitAddress? = null,
    override val dividerAfter: Boolean = false,
    override val weight: Int = 0

) : OrderCreationBlock.Titled()  {

    fun getAddress(): ValidatableField = address
    fun getCity(): SimpleField = city
    /**
     * Null unless an explicit address was set or decoded.
     */
    fun getExplicit(): ExplicitAddress? = explicit
}
