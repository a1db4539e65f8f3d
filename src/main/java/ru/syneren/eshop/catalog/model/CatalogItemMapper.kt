/*
 * Builds CatalogItemWithRemains entities from catalog item DTOs. toEntity makes two passes over
 * the DTO's properties, using flags in each property's extra to pick selectable entries and typed
 * attributes. It then parses an optional competitor-prices object and fills absent scalar fields
 * with defaults. Both property passes read values through toSingle, which reduces JSON to one
 * primitive. getInfo turns a built entity into content blocks.
 */
package ru.syneren.eshop.catalog.model

import app.model.CatalogItemDto
import app.model.ItemPropertyType
import app.model.MeasureUnit3
import app.model.PropertyViewType
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.floatOrNull
import kotlinx.serialization.json.longOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import ru.syneren.eshop.di.property as findProperty
import ru.syneren.eshop.query.getBooleanExtra
import ru.syneren.eshop.di.propertyString as getStringProperty

fun CatalogItemDto.toEntity(): CatalogItemWithRemains {
    // A null property list acts as empty, so both passes then yield empty lists.
    val properties = this.properties ?: emptyList()
    val selectableProperties = properties.mapNotNull { property ->
        when {
            // A null extra or a false or missing isSelectable flag drops the property.
            property.extra?.getBooleanExtra("isSelectable") != true -> null
            else -> {
                // Only VMULTISELECT gives CHECK; every other view, null included, gives RADIO.
                val type = when (property.view) {
                    PropertyViewType.VSELECT -> SelectableType.RADIO
                    PropertyViewType.VMULTISELECT -> SelectableType.CHECK
                    else -> SelectableType.RADIO
                }
                // Only the first value is used; a null, empty or JSON-null value drops the entry,
                // while an object value throws inside toSingle.
                val value = LabelValue(
                    property.value?.firstOrNull()?.toSingle()?.contentOrNull ?: return@mapNotNull null
                )
                // Kept entries must carry a name, or name!! throws.
                Entry(
                    key = property.key,
                    name = property.name!!,
                    type = type,
                    value = value
                )
            }
        }
    }
    val attributes = properties.mapNotNull { property ->
        val isAttribute = property.extra?.getBooleanExtra("isAttribute") == true
        // Property types other than string, integer or float can never become attributes.
        val type = when (property.type) {
            ItemPropertyType.IPSTRING -> ValueType.STRING
            ItemPropertyType.IPINTEGER -> ValueType.INT
            ItemPropertyType.IPFLOAT -> ValueType.FLOAT
            else -> null
        }
        if (!isAttribute || type == null) {
            return@mapNotNull null
        }
        Attribute(
            key = property.key,
            name = property.name!!,
            isFilter = property.extra?.getBooleanExtra("isFilter") == true,
            value = property.value?.mapNotNull { it.toSingle().contentOrNull }?.joinToString() ?: "",
            type = type
        )
    }
    // jsonObject throws if competitorPrices is not an object, and a missing prices array makes the
    // whole result null.
    val competitorsInfo = this.properties?.findProperty("competitorPrices")?.jsonObject?.let { obj ->
        val prices = obj["prices"]?.jsonArray?.mapNotNull { element ->
            val item = element.jsonObject
            val price = item["price"]?.jsonPrimitive?.floatOrNull
            val color = item["color"]?.jsonPrimitive?.contentOrNull
            // Price entries lacking a numeric price or a color are skipped, not failed.
            if (price == null || color == null) {
                return@mapNotNull null
            } else {
                Price(price, color)
            }
        } ?: return@let null
        // A missing or non-integer relevantDate falls back to 0.
        val relevantDate = obj["relevantDate"]?.jsonPrimitive?.longOrNull

        CompetitorsInfo(
            relevantTimeInLong = relevantDate ?: 0L,
            prices = prices
        )
    }

    // id!! throws when absent. Badge values try the DTO field, then the property, then a fixed
    // default.
    return CatalogItemWithRemains(
        id = id!!,
        badgeColor = badgeColor ?: this.properties?.getStringProperty("badgeColor") ?: "ffffff",
        badgeText = badgeText ?: this.properties?.getStringProperty("badgeText") ?: "",
        description = description,
        detailImages = detailImages ?: emptyList(),
        image = image,
        body = body,
        measure = measure ?: MeasureUnit3.U,
        name = name,
        price = price?.toFloat() ?: 0f,
        unit = unit?.toFloat() ?: 1f,
        remains = remains ?: emptyList(),
        attributes = attributes,
        selectablePropertyEntries = selectableProperties,
        competitorsInfo = competitorsInfo,
        isHidden = hidden?: false,
        updatedAt = (updatedAt ?: 0L) * 1000L
    )
}

/**
 * Arrays unwrap recursively to their first element, so [[3,4],5] gives 3. An empty array throws
 * from first().
 */
fun JsonElement.toSingle(): JsonPrimitive {
    return when (this) {
        is JsonPrimitive -> this
        is JsonArray -> first().toSingle()
        else -> throw IllegalArgumentException("can not convert $this to single")
    }
}

/**
 * Description comes before Properties, a null or empty body is left out, and with neither block
 * the list is empty.
 */
fun CatalogItemWithRemains.getInfo(): List<CatalogContent>  {
    return buildList {
        body?.let { bodyText ->
            if (bodyText.isNotEmpty())
                add(Description(bodyText))
        }
        if (attributes.isNotEmpty()) {
            add(Properties(attributes))
        }
    }
}

/** The mapping above, for callers that name it `CatalogItemMapper.toEntity(item)` / `CatalogItemMapper::toEntity` */
object CatalogItemMapper {
    fun toEntity(item: CatalogItemDto): CatalogItemWithRemains = item.toEntity()
}
