/*
 * Exposes ShopsResponseSerializer as the serializer for ShopsResponse, and the class itself cannot
 * be instantiated.
 */
package app.model

import kotlinx.serialization.KSerializer

public class PayloadModelCompanion private constructor() {
    public fun serializer(): KSerializer<ShopsResponse> {
        return ShopsResponseSerializer
    }
}
