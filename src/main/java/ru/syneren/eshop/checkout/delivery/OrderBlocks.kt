/*
 * Holds the order-creation blocks read from serialized data and picks the ones to show for a
 * delivery type. getBlocksFor filters the blocks by the chosen type and drops absent ones. It then
 * orders them by weight, inserts EmptyBlock after each block whose dividerAfter is set and ends
 * the list with EmptyPrompt. writeSelf encodes the twelve fields by position, so the order in
 * elements() has to match the descriptor's element indexes and ServicesSerializer's child
 * serializers.
 */
package ru.syneren.eshop.checkout.delivery

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeEncoder
import ru.syneren.eshop.checkout.DeliveryType

@Serializable
data class OrderBlocks(
    val contacts: ContactsBlock? = null,
    val receivingTypes: ReceivingTypesBlock = ReceivingTypesBlock(),
    val courierDeliveryAddress: CourierDeliveryAddress? = null,
    private val pickupAddress: PickupAddress? = null,
    val pickupConditions: PickupConditions? = null,
    val courierDeliveryConditions: DeliveryConditions? = null,
    val additionalInfo: AdditionalInfo? = null,
    private val pickupPrompt: Prompt? = null,
    private val courierDeliveryPrompt: Prompt? = null,
    private val undefinedPrompt: Prompt? = null,
    private val licenceAgreement: LicenceAgreement? = null,
    val cashback: CashBackBlock? = null
) {

    companion object

    /**
     * The position in this list is the element index used by writeSelf, so adding, removing or
     * reordering fields must be matched in the descriptor and
     * ServicesSerializer.childSerializers().
     */
    private fun elements(): List<Any?> = listOf(
        contacts, receivingTypes, courierDeliveryAddress, pickupAddress, pickupConditions, courierDeliveryConditions,
        additionalInfo, pickupPrompt, courierDeliveryPrompt, undefinedPrompt, licenceAgreement, cashback
    )

    // OrderBlocks.write: the elements in ServicesSerializer's order, each skipped at its default
    internal fun writeSelf(output: CompositeEncoder, serialDesc: SerialDescriptor) {
        // A freshly defaulted instance supplies each field's default for comparison; for example,
        // a receivingTypes equal to ReceivingTypesBlock() is skipped unless the format asks for
        // defaults.
        val defaults = OrderBlocks().elements()
        val serializers = ServicesSerializer.childSerializers()
        elements().forEachIndexed { i, value ->
            @Suppress("UNCHECKED_CAST")
            if (value != defaults[i] || output.shouldEncodeElementDefault(serialDesc, i))
                output.encodeSerializableElement(serialDesc, i, serializers[i] as KSerializer<Any?>, value)
        }
    }

    fun getBlocksFor(receivingType: DeliveryType): List<OrderCreationBlock> {
        // Contacts, additional info, licence agreement and cashback are kept for every type;
        // receivingTypes is kept only when it offers both pickup and courier delivery; address,
        // conditions and prompt are kept only for their matching type, and filterNotNull then
        // drops the nulls.
        return listOf(
            contacts.takeIf { true },
            receivingTypes.takeIf { receivingTypes.types.containsAll(listOf(DeliveryType.PICKUP, DeliveryType.COURIER_DELIVERY)) },
            courierDeliveryAddress.takeIf { receivingType == DeliveryType.COURIER_DELIVERY },
            pickupAddress.takeIf { receivingType == DeliveryType.PICKUP },
            pickupConditions.takeIf { receivingType == DeliveryType.PICKUP },
            courierDeliveryConditions.takeIf { receivingType == DeliveryType.COURIER_DELIVERY },
            additionalInfo.takeIf { true },
            pickupPrompt.takeIf { receivingType == DeliveryType.PICKUP },
            courierDeliveryPrompt.takeIf { receivingType == DeliveryType.COURIER_DELIVERY },
            undefinedPrompt.takeIf { receivingType == DeliveryType.UNDEFINED},
            licenceAgreement.takeIf { true },
            cashback.takeIf { true }
        ).filterNotNull()
            .sortedWith(WeightComparator())
            .flatMap { if (it.dividerAfter) listOf(it, EmptyBlock) else listOf(it) }
            .plus(EmptyPrompt)
    }

    /**
     * Prints under the name Blocks and includes the private fields.
     */
    override fun toString(): String {
        return "Blocks(contacts=$contacts, receivingTypes=$receivingTypes, courierDeliveryAddress=$courierDeliveryAddress, " +
            "pickupAddress=$pickupAddress, pickupConditions=$pickupConditions, " +
            "courierDeliveryConditions=$courierDeliveryConditions, additionalInfo=$additionalInfo, " +
            "pickupPrompt=$pickupPrompt, courierDeliveryPrompt=$courierDeliveryPrompt, " +
            "undefinedPrompt=$undefinedPrompt, licenceAgreement=$licenceAgreement, cashback=$cashback)"
    }
}
