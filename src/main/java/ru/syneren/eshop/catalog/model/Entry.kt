/*
 * Four-field property entry, read and written only through EntrySerializer.
 */
package ru.syneren.eshop.catalog.model

import kotlinx.serialization.Serializable

@Serializable(with = EntrySerializer::class)
data class Entry(
   val key: String,
   val name: String,
   val type: SelectableType,
   val value: LabelValue
)
