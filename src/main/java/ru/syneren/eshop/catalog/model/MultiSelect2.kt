package ru.syneren.eshop.catalog.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Значения свойства, выбранные в фильтре */
@Serializable
@SerialName("ru.syneren.eshop.entity.catalog.SelectedCatalogFilters.MultiSelect")
data class MultiSelect2(
    val propertyKey: String,
    val values: List<String>
) {
    /**
     * Left empty so that the write extension below can be declared on it.
     */
    companion object
}

/** Writes the elements of a [MultiSelect2] (as the serialization plugin's write\$Self does), for [MultiSelectSerializer2] */
internal fun MultiSelect2.Companion.write(self: MultiSelect2, output: kotlinx.serialization.encoding.CompositeEncoder,
                                          serialDesc: kotlinx.serialization.descriptors.SerialDescriptor) {
    // Indexes must match the descriptor's element order (0 propertyKey, 1 values). Both elements
    // are always written, because neither has a default.
    output.encodeStringElement(serialDesc, 0, self.propertyKey)
    output.encodeSerializableElement(serialDesc, 1, kotlinx.serialization.builtins.ListSerializer(kotlinx.serialization.serializer<String>()), self.values)
}

/** The serializers of the selected filters' parts, under the names [SelectedCatalogFiltersSerializer] uses */
internal val PriceRangeSerializer2 = PriceRange2.serializer()
internal val ToggleSerializer2 = Toggle2.serializer()
