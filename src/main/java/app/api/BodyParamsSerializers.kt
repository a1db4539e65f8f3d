/*
 * Returns the generated kotlinx serializer for RequestBodyParams2 through an instance method.
 */
package app.api

import kotlinx.serialization.KSerializer

class BodyParamsSerializers {
	fun serializer(): KSerializer<RequestBodyParams2> = RequestBodyParams2.serializer()
}
