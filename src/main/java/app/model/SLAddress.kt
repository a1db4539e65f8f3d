/*
 * Address record whose parts are all nullable strings defaulting to null, so any subset decodes.
 */
package app.model

import kotlinx.serialization.Serializable

@Serializable
data class SLAddress(
    val apartment: String? = null,
    val area: String? = null,
    val block: String? = null,
    val city: String? = null,
    val country: String? = null,
    val house: String? = null,
    val region: String? = null,
    val street: String? = null
)
