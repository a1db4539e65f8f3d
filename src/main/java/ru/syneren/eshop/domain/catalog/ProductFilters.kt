package ru.syneren.eshop.domain.catalog

import app.model.SearchFilter
import ru.syneren.summer.api.toRaw

internal val hiddenFilter = SearchFilter(
    parameter = "hidden",
    operator = app.model.LogicalOperator.AND,
    filters = listOf(
        SearchFilter(
            parameter = "disabled",
            operator = app.model.LogicalOperator.AND,
            value = "false".toRaw()
        )
    ),
    value = "false".toRaw()
)
