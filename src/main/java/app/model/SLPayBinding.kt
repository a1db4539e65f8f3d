/*
 * Holds a saved payment binding whose three fields default to null.
 */
package app.model

import kotlinx.serialization.Serializable

@Serializable data class SLPayBinding(
    val bindingId: String? = null,
    val expiryDate: String? = null,
    val maskedPan: String? = null,
)
typealias PayBinding = SLPayBinding
