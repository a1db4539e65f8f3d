/*
 * kotlinx.serialization serializer for ReceivingByAnotherPerson whose encode and decode are
 * generated from its properties.
 */
package ru.syneren.eshop.checkout.delivery

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializer

@Serializer(forClass = ReceivingByAnotherPerson::class)
object ReceivingByAnotherPersonSerializer : KSerializer<ReceivingByAnotherPerson>
