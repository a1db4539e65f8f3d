/*
 * Carries an error as a Long code plus an arbitrary JSON message. A companion extension writes
 * both fields into a structure the caller has already opened.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.model

import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonElementSerializer

@Serializable
data class SLErrorModel(
  val code: Long,
  val message: JsonElement
) {
    companion object
}
typealias ErrorModel = SLErrorModel

 /**
  * Indices 0 and 1 must match the descriptor's order; beginning and ending the structure is left
  * to the caller.
  */
 fun SLErrorModel.Companion.writeSelf(self: SLErrorModel, output: CompositeEncoder, serialDesc: SerialDescriptor) {
    output.encodeLongElement(serialDesc, 0, self.code)
    output.encodeSerializableElement(serialDesc, 1, JsonElementSerializer, self.message)
}
