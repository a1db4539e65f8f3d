/*
 * Joins the begin-key filter with AND to a number filter whose list is 0 followed by the parent
 * sort builder's index, giving one property filter.
 */
package ru.syneren.eshop.domain.catalog

import app.model.LogicalOperator
import ru.syneren.eshop.di.PropertyBuilder
import ru.syneren.eshop.di.buildProperty

class PropertyAndFilter(
    val parent: PropertySortBuilder
) {
    val buildFilter: PropertyBuilder.() -> Unit = {
        mode = LogicalOperator.AND
        children = listOf(
            buildProperty(BeginPropertyFilter.buildFilter),
            buildProperty(NumberRangeFilter(this@PropertyAndFilter).buildFilter)
        )
    }
}
