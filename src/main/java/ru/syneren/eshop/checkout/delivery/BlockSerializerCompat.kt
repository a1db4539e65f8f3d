/*
 * Factory functions and companion writers used by this package's hand-written serializers. On
 * decode, a serializer collects nullable locals and a bitmask of the elements it has read, then
 * calls a factory, which turns these into the real constructor call. On encode, it calls
 * Companion.write. The trailing marker: Nothing? parameter can only be null; it only keeps each
 * factory's signature apart from the class's own constructor. Each writer's skip rule must match
 * its factory's defaults, so that a skipped element decodes back to the same value.
 */
package ru.syneren.eshop.checkout.delivery

import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.descriptors.SerialDescriptor
import ru.syneren.eshop.checkout.EnumSerializer
import ru.syneren.eshop.checkout.DeliveryType
import ru.syneren.eshop.checkout.PaymentMethodType

/*
 * The kotlinx.serialization 0.20 plugin gave each @Serializable class a static write(self, output, descriptor)
 * and a constructor taking a bitmask of the elements read, which the hand-written serializers of this package
 * call; the 1.x plugin keeps its own out of reach. The writers skip an element at its default unless the format
 * asks for defaults; the constructors give an element not read its default.
 */

internal fun FormField(seen: Int, type: ContactFieldType?, placeholder: String?, isRequired: Boolean, marker: Nothing?) =
    FormField(
        if (seen and 1 != 0) type!! else ContactFieldType.NAME,
        if (seen and 2 != 0) placeholder!! else "",
        isRequired
    )

/**
 * Bits 1, 2 and 4 mark title, description and fields as read, while dividerAfter and weight are
 * used as passed. For example, seen = 5 keeps title and fields and gives description "". If a bit
 * is set but its value is null, the !! throws.
 */
internal fun ContactsBlock(
    seen: Int, title: String?, description: String?, fields: List<FormField>?, dividerAfter: Boolean, weight: Int, marker: Nothing?
) = ContactsBlock(
    if (seen and 1 != 0) title!! else "",
    if (seen and 2 != 0) description!! else "",
    if (seen and 4 != 0) fields!! else emptyList(),
    dividerAfter,
    weight
)

/**
 * Only bit 2, for receivingTypes, is checked; seen = 0 gives ReceivingTypesBlock(). Every other
 * block is passed on as given, so a block that was not read stays null.
 */
internal fun OrderBlocks(
    seen: Int, contacts: ContactsBlock?, receivingTypes: ReceivingTypesBlock?, courierDeliveryAddress: CourierDeliveryAddress?,
    pickupAddress: PickupAddress?, pickupConditions: PickupConditions?, courierDeliveryConditions: DeliveryConditions?,
    additionalInfo: AdditionalInfo?, pickupPrompt: Prompt?, courierDeliveryPrompt: Prompt?, undefinedPrompt: Prompt?,
    licenceAgreement: LicenceAgreement?, cashback: CashBackBlock?, marker: Nothing?
) = OrderBlocks(
    contacts, if (seen and 2 != 0) receivingTypes!! else ReceivingTypesBlock(), courierDeliveryAddress, pickupAddress,
    pickupConditions, courierDeliveryConditions, additionalInfo, pickupPrompt, courierDeliveryPrompt, undefinedPrompt,
    licenceAgreement, cashback
)

/**
 * Element 0 is skipped when type is NAME, and element 1 when placeholder is empty. These are the
 * values the FormField factory gives when bits 1 and 2 are unset.
 */
internal fun FormField.Companion.write(self: FormField, output: CompositeEncoder, serialDesc: SerialDescriptor) {
    if (self.type != ContactFieldType.NAME || output.shouldEncodeElementDefault(serialDesc, 0))
        output.encodeSerializableElement(serialDesc, 0, EnumSerializer(ContactFieldType::class), self.type)
    if (self.placeholder != "" || output.shouldEncodeElementDefault(serialDesc, 1))
        output.encodeStringElement(serialDesc, 1, self.placeholder)
    // The FormField factory takes isRequired as passed, with no bit of its own, so a skipped false
    // is never filled in by the factory.
    if (self.isRequired || output.shouldEncodeElementDefault(serialDesc, 2))
        output.encodeBooleanElement(serialDesc, 2, self.isRequired)
}

/**
 * title2 and description2 are written as elements 0 and 1, which the ContactsBlock factory fills
 * from its title and description. Each element is skipped at the value an unread element gets: ""
 * for the texts, an empty list for fields, false for dividerAfter and 0 for weight.
 */
internal fun ContactsBlock.Companion.write(self: ContactsBlock, output: CompositeEncoder, serialDesc: SerialDescriptor) {
    if (self.title2 != "" || output.shouldEncodeElementDefault(serialDesc, 0))
        output.encodeStringElement(serialDesc, 0, self.title2)
    if (self.description2 != "" || output.shouldEncodeElementDefault(serialDesc, 1))
        output.encodeStringElement(serialDesc, 1, self.description2)
    if (self.fields.isNotEmpty() || output.shouldEncodeElementDefault(serialDesc, 2))
        output.encodeSerializableElement(serialDesc, 2, kotlinx.serialization.builtins.ListSerializer(ContactsFieldSerializer), self.fields)
    if (self.dividerAfter || output.shouldEncodeElementDefault(serialDesc, 3))
        output.encodeBooleanElement(serialDesc, 3, self.dividerAfter)
    if (self.weight != 0 || output.shouldEncodeElementDefault(serialDesc, 4))
        output.encodeIntElement(serialDesc, 4, self.weight)
}

/**
 * Delegates to OrderBlocks' own writeSelf, which decides what gets skipped.
 */
internal fun OrderBlocks.Companion.write(self: OrderBlocks, output: CompositeEncoder, serialDesc: SerialDescriptor) =
    self.writeSelf(output, serialDesc)

/** DeliveryConditionsSerializer names the serializer of its receivingByAnotherPerson element as a member of the class */
internal val DeliveryConditions.Companion.ReceivingByAnotherPersonSerializer: ReceivingByAnotherPersonSerializer
    get() = ru.syneren.eshop.checkout.delivery.ReceivingByAnotherPersonSerializer

/**
 * Bits 1, 2 and 4 mark paymentTypes, orderPhoneNumber and blocks as read; unread elements become
 * an empty map, "" and OrderBlocks(). For example, seen = 6 keeps the phone number and blocks but
 * gives no payment types.
 */
internal fun OrderCreationConfiguration(
    seen: Int, paymentTypes: Map<DeliveryType, List<PaymentMethodType>>?, orderPhoneNumber: String?, blocks: OrderBlocks?, marker: Nothing?
) = OrderCreationConfiguration(
    if (seen and 1 != 0) paymentTypes!! else mapOf(),
    if (seen and 2 != 0) orderPhoneNumber!! else "",
    if (seen and 4 != 0) blocks!! else OrderBlocks()
)

/**
 * Elements 0 and 1 are skipped at their defaults, but element 2 (blocks) is written every time,
 * through ServicesSerializer.
 */
internal fun OrderCreationConfiguration.Companion.write(
    self: OrderCreationConfiguration, output: CompositeEncoder, serialDesc: SerialDescriptor
) {
    if (self.paymentTypes.isNotEmpty() || output.shouldEncodeElementDefault(serialDesc, 0))
        // The map is keyed by DeliveryType and holds lists of PaymentMethodType; both enum
        // serializers come from EnumSerializer, which here returns serializer<T>().
        output.encodeSerializableElement(serialDesc, 0, kotlinx.serialization.builtins.MapSerializer(EnumSerializer(DeliveryType::class),
            kotlinx.serialization.builtins.ListSerializer(EnumSerializer(PaymentMethodType::class))), self.paymentTypes)
    if (self.orderPhoneNumber != "" || output.shouldEncodeElementDefault(serialDesc, 1))
        output.encodeStringElement(serialDesc, 1, self.orderPhoneNumber)
    output.encodeSerializableElement(serialDesc, 2, ServicesSerializer, self.blocks)
}
