/*
 * Models a shop; only name is required, all other fields default to null, and _import maps to the
 * JSON key "import".
 */
package app.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SLShop(
    val address: String? = null,
    val group: String? = null,
    val id: String? = null,
    @SerialName("import") val _import: Boolean? = null,
    val location: Point? = null,
    val name: String,
    val phones: List<String>? = null,
    val timezone: String? = null,
    val workTimes: WeekWorkTime? = null
)
typealias Shop = SLShop
