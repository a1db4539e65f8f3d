/*
 * Fills an OrderBuilder for a catalog search; as a function type, an instance can be passed
 * wherever a builder-configuring lambda is expected, setting search text, filter, a fixed limit,
 * returned fields and price facets.
 */
package ru.syneren.eshop.domain.catalog

import app.model.AggregationType
import app.model.SLAggregation
import app.model.SearchFilter
import ru.syneren.eshop.di.OrderBuilder

class CatalogQueryConfigurer(
    private val name: String,
    private val filter: SearchFilter
) : (OrderBuilder) -> Unit {

    override fun invoke(builder: OrderBuilder) {
        builder.setSearchText(name)
        builder.setFilter(filter)
        builder.setLimit(10000L)
        builder.setFields(listOf("properties"))
        // The MIN and MAX aggregations on price, labelled "min" and "max", give the price range of
        // the matched items.
        builder.setFacets(
            listOf(
                SLAggregation("price", null, AggregationType.MIN, "min", null),
                SLAggregation("price", null, AggregationType.MAX, "max", null)
            )
        )
    }
}
