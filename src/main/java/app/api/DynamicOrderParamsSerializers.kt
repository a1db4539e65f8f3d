package app.api

import kotlinx.serialization.KSerializer

/**
 * Returns the DynamicOrderParamsSerializer object for OrderUserParams through an instance method.
 */
class DynamicOrderParamsSerializers {
	fun serializer(): KSerializer<OrderUserParams> = DynamicOrderParamsSerializer
}
