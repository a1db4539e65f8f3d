/*
 * Serializable wrapper for one label string; LabelValue is an alias for it.
 */
package ru.syneren.eshop.catalog.model

import kotlinx.serialization.Serializable

@Serializable
data class Value(
        val label: String
)
typealias LabelValue = Value
