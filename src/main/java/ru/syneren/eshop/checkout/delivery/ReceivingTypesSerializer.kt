/*
 * kotlinx.serialization serializer for ReceivingTypesBlock whose encode and decode are generated
 * from its properties.
 */
package ru.syneren.eshop.checkout.delivery

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializer

@Serializer(forClass = ReceivingTypesBlock::class)
object ReceivingTypesSerializer : KSerializer<ReceivingTypesBlock>
