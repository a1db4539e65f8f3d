/*
 * Defines a shared search filter for hidden equal to false, with a nested AND sub-filter for
 * disabled equal to false.
 */
package ru.syneren.eshop.domain.catalog

import app.model.SearchFilter
import ru.syneren.summer.api.toRaw

internal val hiddenFilter = SearchFilter(
    field = "hidden",
    mode = app.model.LogicalOperator.AND,
    subFilter = mutableListOf(
        SearchFilter(
            field = "disabled",
            mode = app.model.LogicalOperator.AND,
            value = "false".toRaw()
        )
    ),
    value = "false".toRaw()
)
