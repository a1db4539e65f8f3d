/*
 * Serializes TransactionInfo with two required elements, the currency code and price status, and
 * two optional nullable ones, the total price and checkout option. Decoding accepts elements in
 * any order and throws MissingFieldException if either required element is absent. Encoding always
 * writes the required pair. It writes each optional element only when it holds a value or the
 * format asks for default values, so with default settings an unset field is omitted rather than
 * written.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ru.syneren.eshop.googlepay

import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.serializer

object TransactionInfoSerializer: KSerializer<TransactionInfo> {
    /**
     * Indices 0 to 3 follow this declaration order, and deserialize and serialize depend on them,
     * so the elements must keep this order.
     */
    override val descriptor = buildClassSerialDescriptor(serialName = "ru.syneren.eshop.entity.google_pay.PaymentDataParams.TransactionInfo") {
        element<String>("currencyCode")
        element<TotalPriceStatus>("totalPriceStatus")
        element<String?>("totalPrice", isOptional = true)
        element<CheckoutOption?>("checkoutOption", isOptional = true)
    }

    override fun deserialize(decoder: Decoder): TransactionInfo {
        return decoder.decodeStructure(descriptor) {
            var currencyCode: String? = null
            var totalPriceStatus: TotalPriceStatus? = null
            var totalPrice: String? = null
            var checkoutOption: CheckoutOption? = null

            loop@ while (true) {
                when (val index = decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break@loop
                    // The currency code is read as a plain string, with no check on its content or
                    // length.
                    0 -> currencyCode = decodeStringElement(descriptor, 0)
                    1 -> totalPriceStatus = decodeSerializableElement<TotalPriceStatus>(
                        descriptor, 1, serializer()
                    )
                    // An explicit null and an absent key both leave totalPrice null, so the two
                    // cases look the same after decoding.
                    2 -> totalPrice = decodeNullableSerializableElement(
                        descriptor, 2, serializer<String>().nullable
                    )
                    3 -> checkoutOption = decodeNullableSerializableElement(
                        descriptor, 3, serializer<CheckoutOption>().nullable
                    )
                    else -> throw UnknownFieldException(index)
                }
            }

            // For example, input holding only currencyCode and checkoutOption passes the first
            // Elvis and then throws MissingFieldException for totalPriceStatus.
            TransactionInfo(
                currencyCode = currencyCode ?: throw MissingFieldException("currencyCode", descriptor.serialName),
                totalPriceStatus = totalPriceStatus ?: throw MissingFieldException("totalPriceStatus", descriptor.serialName),
                totalPrice = totalPrice,
                checkoutOption = checkoutOption,
            )
        }
    }

    override fun serialize(encoder: Encoder, value: TransactionInfo) {
        encoder.encodeStructure(descriptor) {
            encodeStringElement(descriptor, 0, value.currencyCode)
            encodeSerializableElement(descriptor, 1, serializer(), value.totalPriceStatus)
            // Optional fields are written only when set or when the format asks for defaults
            if (value.totalPrice != null || shouldEncodeElementDefault(descriptor, 2)) {
                // This runs with a null value only when the format asks for defaults, and in that
                // case the null is handed to the encoder.
                encodeNullableSerializableElement(
                    descriptor, 2, serializer<String>().nullable, value.totalPrice
                )
            }
            if (value.checkoutOption != null || shouldEncodeElementDefault(descriptor, 3)) {
                // Same rule as totalPrice: a null checkoutOption is skipped unless the format asks
                // for defaults.
                encodeNullableSerializableElement(
                    descriptor, 3, serializer<CheckoutOption>().nullable,
                    value.checkoutOption
                )
            }
        }
    }
}
