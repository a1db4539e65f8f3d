package ru.syneren.eshop.domain.catalog

import app.model.LogicalOperator
import app.model.SearchFilter
import ru.syneren.summer.api.toRaw

/** Filters shared by the product list requests */
internal object ProductFilters {
    /** Only the items shown in lists: not hidden (the variants of a selectable item are) and not disabled */
    val hiddenFilter = SearchFilter(
        field = "hidden",
        mode = LogicalOperator.AND,
        subFilter = mutableListOf(
            SearchFilter(
                field = "disabled",
                mode = LogicalOperator.AND,
                value = "false".toRaw()
            )
        ),
        value = "false".toRaw()
    )
}
