/*
 * Serializes OrderBlocks as a structure of twelve optional elements: contacts, receiving types,
 * courier and pickup addresses and conditions, additional info, three prompts, the licence
 * agreement and cashback. Writing is delegated to OrderBlocks.write between beginStructure and
 * endStructure. Reading loops over the indices the decoder reports, decodes each element with its
 * own serializer, sets bit 2^index in a mask and finally calls the OrderBlocks constructor with
 * that mask and all twelve values. The descriptor, childSerializers and the when branches share
 * one index order, so adding or moving an element means changing all three in step.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package ru.syneren.eshop.checkout.delivery

import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import ru.syneren.eshop.checkout.makeNullable
import ru.syneren.eshop.checkout.decodeNullableSerializableElement
import ru.syneren.eshop.checkout.updateNullableSerializableElement
import ru.syneren.eshop.checkout.updateSerializableElement

object ServicesSerializer : GeneratedSerializer<OrderBlocks> {

    /**
     * Element names here are the keys that formats such as JSON read and write, and their order
     * fixes each element's index.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            "ru.syneren.eshop.entity.shoppingCart.orderCreation.OrderCreationConfiguration.Blocks",
            this, 12
        ).also {
            // Every element is flagged optional, so input may omit any of the twelve blocks.
            it.addElement("contacts", true)
            it.addElement("receivingTypes", true)
            it.addElement("courierDeliveryAddress", true)
            it.addElement("pickupAddress", true)
            it.addElement("pickupConditions", true)
            it.addElement("courierDeliveryConditions", true)
            it.addElement("additionalInfo", true)
            // Indices 7, 8 and 9 hold three separate prompts that all use PromptSerializer; only
            // their position tells them apart.
            it.addElement("pickupPrompt", true)
            it.addElement("courierDeliveryPrompt", true)
            it.addElement("undefinedPrompt", true)
            it.addElement("licenceAgreement", true)
            it.addElement("cashback", true)
        }


    /**
     * Element output comes entirely from OrderBlocks.write; this method only opens and closes the
     * structure around it, passing the same descriptor to all three calls.
     */
    override fun serialize(encoder: Encoder, obj: OrderBlocks) {
        val output: CompositeEncoder = encoder.beginStructure(descriptor)
        OrderBlocks.write(obj, output, descriptor)
        output.endStructure(descriptor)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        // Entry i is the serializer for element i of the descriptor. Every entry except
        // receivingTypes at index 1 is wrapped by makeNullable, matching the nullable handling in
        // deserialize.
        return arrayOf(
            makeNullable<ContactsBlock>(TitledContactsSerializer),
            ReceivingTypesSerializer,
            makeNullable<CourierDeliveryAddress>(CourierDeliveryAddressSerializer),
            makeNullable<PickupAddress>(PickupAddressSerializer),
            makeNullable<PickupConditions>(PickupConditionsSerializer),
            makeNullable<DeliveryConditions>(DeliveryConditionsSerializer),
            makeNullable<AdditionalInfo>(AdditionalInfoSerializer),
            makeNullable<Prompt>(PromptSerializer),
            makeNullable<Prompt>(PromptSerializer),
            makeNullable<Prompt>(PromptSerializer),
            makeNullable<LicenceAgreement>(LicenceAgreementSerializer),
            makeNullable<CashBackBlock>(CashBackBlockSerializer)
        )
    }

    override fun deserialize(decoder: Decoder): OrderBlocks {
        // Every decode call below reads from this composite decoder and passes the same
        // descriptor.
        val input: CompositeDecoder = decoder.beginStructure(descriptor)
        // once the input reports -2, every element follows in declaration order
        var readAll = false
        // Next index to use in sequential mode; it starts at 0 so elements arrive in descriptor
        // order.
        var nextIndex = 0

        var contacts: ContactsBlock? = null
        // Element i sets bit 2^i: contacts is 1, pickupConditions at index 4 is 16, cashback at
        // index 11 is 2048; input with all twelve present ends with 4095.
        var seen = 0
        var receivingTypes: ReceivingTypesBlock? = null
        var courierDeliveryAddress: CourierDeliveryAddress? = null
        var pickupAddress: PickupAddress? = null
        var pickupConditions: PickupConditions? = null
        var courierDeliveryConditions: DeliveryConditions? = null
        var additionalInfo: AdditionalInfo? = null
        var pickupPrompt: Prompt? = null
        var courierDeliveryPrompt: Prompt? = null
        var undefinedPrompt: Prompt? = null
        var licenceAgreement: LicenceAgreement? = null
        var cashback: CashBackBlock? = null

        loop@ while (true) {
            // Any index outside 0..11, and outside -1 and -2, reaches the else branch and throws
            // UnknownFieldException; -1 ends the loop.
            when (val decodeElementIndex: Int = if (readAll) nextIndex++ else input.decodeElementIndex(descriptor)) {
                -2 -> readAll = true
                -1 -> break@loop
                0 -> {
                    // A second occurrence of contacts passes the value already read, possibly
                    // null, to updateNullableSerializableElement instead of decoding from scratch.
                    contacts = if ((seen and 1) != 0) input.updateNullableSerializableElement(
                        descriptor,
                        0,
                        TitledContactsSerializer,
                        contacts
                    ) else input.decodeNullableSerializableElement(descriptor, 0, TitledContactsSerializer)
                    // The bit is set even when contacts decoded to null, so the mask records that
                    // the element was present, not that it holds a value.
                    seen = seen or 1
                }
                1 -> {
                    val serialDesc = descriptor
                    // receivingTypes is the one non-nullable element, so it uses the non-nullable
                    // decode and update calls; the !! relies on bit 2 being set only after a
                    // decode has returned.
                    receivingTypes = if ((seen and 2) != 0) input.updateSerializableElement(
                        serialDesc,
                        1,
                        ReceivingTypesSerializer,
                        receivingTypes!!
                    ) else input.decodeSerializableElement(serialDesc, 1, ReceivingTypesSerializer)
                    seen = seen or 2
                }
                2 -> {
                    val serialDesc = descriptor
                    // The remaining branches follow the same pattern as contacts, each with its
                    // own serializer, index and bit.
                    courierDeliveryAddress = if ((seen and 4) != 0) input.updateNullableSerializableElement(
                        serialDesc,
                        2,
                        CourierDeliveryAddressSerializer,
                        courierDeliveryAddress
                    ) else input.decodeNullableSerializableElement(
                        serialDesc,
                        2,
                        CourierDeliveryAddressSerializer
                    )
                    // Bit 4 marks index 2; the update branch above is taken only when
                    // courierDeliveryAddress already appeared in this object.
                    seen = seen or 4
                }
                3 -> {
                    val serialDesc = descriptor
                    pickupAddress = if ((seen and 8) != 0) input.updateNullableSerializableElement(
                        serialDesc,
                        3,
                        PickupAddressSerializer,
                        pickupAddress
                    ) else input.decodeNullableSerializableElement(
                        serialDesc,
                        3,
                        PickupAddressSerializer
                    )
                    seen = seen or 8
                }
                4 -> {
                    val serialDesc = descriptor
                    pickupConditions = if ((seen and 16) != 0) input.updateNullableSerializableElement(
                        serialDesc,
                        4,
                        PickupConditionsSerializer,
                        pickupConditions
                    ) else input.decodeNullableSerializableElement(
                        serialDesc,
                        4,
                        PickupConditionsSerializer
                    )
                    seen = seen or 16
                }
                5 -> {
                    val serialDesc = descriptor
                    courierDeliveryConditions = if ((seen and 32) != 0) input.updateNullableSerializableElement(
                        serialDesc,
                        5,
                        DeliveryConditionsSerializer,
                        courierDeliveryConditions
                    ) else input.decodeNullableSerializableElement(
                        serialDesc,
                        5,
                        DeliveryConditionsSerializer
                    )
                    seen = seen or 32
                }
                6 -> {
                    val serialDesc = descriptor
                    additionalInfo = if ((seen and 64) != 0) input.updateNullableSerializableElement(
                        serialDesc,
                        6,
                        AdditionalInfoSerializer,
                        additionalInfo
                    ) else input.decodeNullableSerializableElement(
                        serialDesc,
                        6,
                        AdditionalInfoSerializer
                    )
                    seen = seen or 64
                }
                7 -> {
                    val serialDesc = descriptor
                    // The three prompt branches decode into different locals with the same
                    // serializer, so a wrong index here would put a prompt into another slot
                    // without any error.
                    pickupPrompt = if ((seen and 128) != 0) input.updateNullableSerializableElement(
                        serialDesc,
                        7,
                        PromptSerializer,
                        pickupPrompt
                    ) else input.decodeNullableSerializableElement(serialDesc, 7, PromptSerializer)
                    seen = seen or 128
                }
                8 -> {
                    val serialDesc = descriptor
                    courierDeliveryPrompt = if ((seen and 256) != 0) input.updateNullableSerializableElement(
                        serialDesc,
                        8,
                        PromptSerializer,
                        courierDeliveryPrompt
                    ) else input.decodeNullableSerializableElement(serialDesc, 8, PromptSerializer)
                    seen = seen or 256
                }
                9 -> {
                    val serialDesc = descriptor
                    undefinedPrompt = if ((seen and 512) != 0) input.updateNullableSerializableElement(
                        serialDesc,
                        9,
                        PromptSerializer,
                        undefinedPrompt
                    ) else input.decodeNullableSerializableElement(serialDesc, 9, PromptSerializer)
                    seen = seen or 512
                }
                10 -> {
                    val serialDesc = descriptor
                    licenceAgreement = if ((seen and 1024) != 0) input.updateNullableSerializableElement(
                        serialDesc,
                        10,
                        LicenceAgreementSerializer,
                        licenceAgreement
                    ) else input.decodeNullableSerializableElement(
                        serialDesc,
                        10,
                        LicenceAgreementSerializer
                    )
                    seen = seen or 1024
                }
                11 -> {
                    val serialDesc = descriptor
                    cashback = if ((seen and 2048) != 0) input.updateNullableSerializableElement(
                        serialDesc,
                        11,
                        CashBackBlockSerializer,
                        cashback
                    ) else input.decodeNullableSerializableElement(
                        serialDesc,
                        11,
                        CashBackBlockSerializer
                    )
                    seen = seen or 2048
                    // cashback is the last element, so sequential reading stops after it and the
                    // loop never asks for index 12.
                    if (readAll) break@loop
                }
                else -> throw UnknownFieldException(decodeElementIndex)
            }
        }
        // Runs only after the loop exits through -1 or after index 11 in sequential mode, closing
        // the structure opened at the top.
        input.endStructure(descriptor)

        // Absent elements arrive here as null with their bit clear; the seen mask goes first,
        // ahead of the values in descriptor order.
        return OrderBlocks(
            seen,
            contacts,
            receivingTypes,
            courierDeliveryAddress,
            pickupAddress,
            pickupConditions,
            courierDeliveryConditions,
            additionalInfo,
            pickupPrompt,
            courierDeliveryPrompt,
            undefinedPrompt,
            licenceAgreement,
            cashback,
            null
        )
    }
}
