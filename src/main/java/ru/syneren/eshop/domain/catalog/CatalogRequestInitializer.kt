/*
 * Fills an OrderBuilder for one page of a list: search text, the given filter, and the request's
 * order and offset, with a fixed limit of 10.
 */
package ru.syneren.eshop.domain.catalog

import kotlin.jvm.internal.Ref
import app.model.SearchFilter
import ru.syneren.eshop.di.OrderBuilder

internal class CatalogRequestInitializer(val owner: SortedProductsLambda, val idRef: Ref.ObjectRef<String>, val idFilter: SearchFilter): (OrderBuilder) -> Unit {
    override fun invoke(builder: OrderBuilder) {
        with(builder) {
            // The ref is read on each invoke, so the text is whatever it holds at call time, not
            // at construction.
            setSearchText(idRef.element)
            setFilter(idFilter)
            // Both casts require the owner's request to be a CatalogListParams, or they throw.
            setSort((owner.request as CatalogListParams).order)
            setOffset((owner.request as CatalogListParams).offset)
            setLimit(10L)
        }
    }
}
