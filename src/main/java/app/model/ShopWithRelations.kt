/*
 * Describes a shop as a serializable record. Location, work times and each element of properties
 * go through custom serializers, and the field _import is read and written under the key import.
 */
package app.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Shop with its location, work times and properties.
 *
 * Only [name] is required.
 */
@Serializable data class SLShopWithRelations(
    val address: String? = null,
    val group: String? = null,
    val id: String? = null,
    @SerialName("import") val _import: Boolean? = null,
    @Serializable(with = PointSerializer::class) val location: Point? = null,
    val name: String,
    val phones: List<String>? = null,
    val timezone: String? = null,
    @Serializable(with = WeekWorkTimeSerializer::class) val workTimes: WeekWorkTime? = null,
    val properties: List<@Serializable(with = PropertySerializer::class) Property>? = null
)
/**
 * Lets SLShopWithRelations also be written as ShopWithRelations.
 */
typealias ShopWithRelations = SLShopWithRelations
