package ru.syneren.eshop.domain.catalog

import app.model.SearchFilter
import ru.syneren.eshop.di.OrderBuilder
import ru.syneren.summer.api.toRaw

/** Request of the shops with the given ids, all of them in one page */
internal class ShopIdsQuery(private val shopIds: List<String>) : (OrderBuilder) -> Unit {
    /**
     * All shops in one page: offset 0 and limit equal to the number of ids. An empty list asks for
     * 0 items.
     */
    override fun invoke(builder: OrderBuilder) {
        builder.setFilter(SearchFilter(field = "id", value = shopIds.toRaw()))
        builder.setOffset(0L)
        builder.setLimit(shopIds.size.toLong())
    }
}
