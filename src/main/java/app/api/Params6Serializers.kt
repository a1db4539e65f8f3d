/*
 * Returns the generated kotlinx serializer for PagingParams through an instance method.
 */
package app.api

import kotlinx.serialization.KSerializer

class Params6Serializers {
	fun serializer(): KSerializer<PagingParams> = PagingParams.serializer()
}
