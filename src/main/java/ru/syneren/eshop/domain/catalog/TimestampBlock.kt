package ru.syneren.eshop.domain.catalog

import app.model.LogicalOperator
import app.model.SearchFilter
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonPrimitive
import ru.syneren.eshop.di.OrderBuilder
import ru.syneren.eshop.di.createFilter
import ru.syneren.summer.api.toRawInt

/**
 * Request of the banners shown at [time] (seconds): active ones whose period (properties begin/end,
 * a number range where an upper bound 0 means none) contains the time.
 */
internal class TimestampBlock(private val time: Int) : (OrderBuilder) -> Unit {
    override fun invoke(builder: OrderBuilder) {
        builder.setFilter(
            SearchFilter(
                mode = LogicalOperator.AND,
                subFilter = mutableListOf(
                    createFilter("active", JsonArray(listOf(JsonPrimitive("1"), JsonPrimitive(true), JsonPrimitive(1)))),
                    createFilter("begin", listOf(0, time).toRawInt(), "number"),
                    createFilter("end", listOf(time, 0).toRawInt(), "number")
                )
            )
        )
    }
}
