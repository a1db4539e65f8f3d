/*
 * Joins the active filter and the value-properties filter with AND, giving one property filter for
 * catalog queries.
 */
package ru.syneren.eshop.domain.catalog

import app.model.LogicalOperator
import ru.syneren.eshop.di.PropertyBuilder
import ru.syneren.eshop.di.buildProperty

object CatalogQueryBuilder {
    val buildFilter: PropertyBuilder.() -> Unit = {
        mode = LogicalOperator.AND
        children = listOf(
            buildProperty(activeFilterBuilder),
            buildProperty(valuePropertiesBuilder)
        )
    }
}
