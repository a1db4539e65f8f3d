package app.model

import kotlinx.serialization.CompositeEncoder
import kotlinx.serialization.SerialDescriptor
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonElementSerializer

@Serializable
internal data class SLErrorModel(
  val code: Long,
  val message: JsonElement
) {
    companion object
}

 fun SLErrorModel.Companion.writeSelf(self: SLErrorModel, output: CompositeEncoder, serialDesc: SerialDescriptor) {
    output.encodeLongElement(serialDesc, 0, self.code)
    output.encodeSerializableElement(serialDesc, 1, JsonElementSerializer, self.message)
}
