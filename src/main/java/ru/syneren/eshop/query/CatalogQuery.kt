package ru.syneren.eshop.query

import app.model.AggregationType
import app.model.LogicalOperator
import app.model.SLAggregation
import app.model.SearchFilter
import app.model.SearchRequest
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull

/** Builds the body (SLSearchRequest) of a catalog request: all filters must hold */
class CatalogQuery {
    /**
     * build combines these with AND, so every one must hold.
     */
    private val filters = mutableListOf<SearchFilter>()
    private val aggregations = mutableListOf<SLAggregation>()

    /** Items of the catalog group (category) [groupId] */
    fun withGroup(groupId: String) {
        // Each call adds one more filter, so two groups must both match, not either one.
        filters += SearchFilter(field = "groups", value = JsonPrimitive(groupId))
    }

    fun filterOf(filter: SearchFilter?) {
        // A null filter adds nothing.
        if (filter != null) filters += filter
    }

    /** The lowest and highest price of the found items, as the aggregations "min" and "max" */
    fun withPriceRange() {
        // Both aggregate price over the found items, under the names "min" and "max".
        aggregations += SLAggregation(field = "price", mode = AggregationType.MIN, name = "min")
        aggregations += SLAggregation(field = "price", mode = AggregationType.MAX, name = "max")
    }

    /**
     * A single filter is sent bare, not wrapped in AND. With no filters, an AND with an empty
     * sub-filter list is sent. Without aggregations, null is sent rather than an empty list.
     */
    fun build(): SearchRequest = SearchRequest(
        filter = filters.singleOrNull() ?: SearchFilter(mode = LogicalOperator.AND, subFilter = filters),
        aggregations = aggregations.takeIf { it.isNotEmpty() }
    )
}

/**
 * Each call starts from a fresh CatalogQuery, so filters never carry over between requests.
 */
fun buildQuery(block: CatalogQuery.() -> Unit): SearchRequest = CatalogQuery().apply(block).build()

/** A flag of the `extra` object of a property (isFilter, isAttribute, isSelectable) */
fun JsonElement.getBooleanExtra(key: String): Boolean? = ((this as? JsonObject)?.get(key) as? JsonPrimitive)?.booleanOrNull
