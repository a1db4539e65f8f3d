/*
 * Sends every serializer call to the generated SLErrorModel serializer, under an internal name.
 */
package app.model

import kotlinx.serialization.KSerializer

internal object ErrorModelSerializer : KSerializer<SLErrorModel> by SLErrorModel.serializer()
