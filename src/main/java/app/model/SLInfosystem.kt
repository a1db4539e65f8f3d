/*
 * Describes an infosystem: name is required, and id and _import default to null when absent.
 */
package app.model

import kotlinx.serialization.Serializable

@Serializable
data class SLInfosystem(
    val id: String? = null,
    val _import: Boolean? = null,
    val name: String
) {
    companion object
}
typealias Infosystem = SLInfosystem
