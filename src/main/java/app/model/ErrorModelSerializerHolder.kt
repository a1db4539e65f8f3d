/*
 * Gives public callers the internal SLErrorModel serializer through a plain serializer() accessor.
 */
package app.model

import kotlinx.serialization.KSerializer

object ErrorModelSerializerHolder {
    fun serializer(): KSerializer<SLErrorModel> {
        return ErrorModelSerializer
    }
}
