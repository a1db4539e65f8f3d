/*
 * Serializable aggregation spec; mode is written as a lowercase string, and filter, name and size
 * default to null.
 */
package app.model

import kotlinx.serialization.Serializable

@Serializable
data class SLAggregation(
    val field:String,
    val filter:SearchFilter? = null,
    @Serializable(AggregationModeSerializer::class) val mode:AggregationType,
    val name:String? = null,
    val size:Long? = null
)
