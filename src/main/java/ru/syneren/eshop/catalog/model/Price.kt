/*
 * Pairs a Float price value with a color string. The annotation routes serialization of this class
 * to PriceSerializer.
 */
package ru.syneren.eshop.catalog.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable(with = PriceSerializer::class)
@SerialName("ru.syneren.eshop.entity.catalog.CompetitorsInfo.Price")
data class Price(
    val value: Float,
    val color: String
) {
    companion object PriceCompanion {
    }
}
