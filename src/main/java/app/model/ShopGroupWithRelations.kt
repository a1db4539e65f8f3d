/*
 * Describes a shop group whose only required value is name. The serial name import maps to the
 * _import property through @SerialName, and every other field defaults to null.
 */
package app.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SLShopGroupWithRelations(
    val id: String? = null,
    @SerialName("import")
    val _import: Boolean? = null,
    val location: SLPoint? = null,
    val name: String,
    val parent: String? = null,
    val timezone: String? = null,
    val weight: Int? = null,
    val properties: List<SLProperty>? = null
)
typealias ShopGroupWithRelations = SLShopGroupWithRelations
typealias ShopGroup = SLShopGroupWithRelations
