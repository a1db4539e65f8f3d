/*
 * Returns the single SLInfoItemsResponseSerializer object as the serializer for
 * SLInfoItemsResponse.
 */
package app.model

import kotlinx.serialization.KSerializer

class SLInfoItemsResponseCompanion private constructor() {
    fun serializer(): KSerializer<SLInfoItemsResponse> = SLInfoItemsResponseSerializer
}
