/*
 * Collects search parameters through setters and turns them into a SearchRequest in build. Every
 * setter overwrites its field, and setSort writes the same two fields as setSortField and
 * setSortOrder, so whichever runs later wins. Fields left unset stay null in the request. build
 * can be called repeatedly and reflects the state at that moment.
 */
package ru.syneren.eshop.di

import app.model.SLAggregation
import app.model.SearchFilter
import app.model.SearchRequest
import app.model.SortOrder
import ru.syneren.eshop.catalog.model.SortType

class OrderBuilder {
    private var filter: SearchFilter? = null
    private var limit: Long? = null
    private var offset: Long? = null
    private var sortOrder: SortOrder? = null
    private var sortField: String? = null
    private var postFilter: SearchFilter? = null
    private var searchText: String? = null
    private var facets: List<SLAggregation>? = null
    private var fields: List<String>? = null

    fun setFilter(filter: SearchFilter?) {
        this.filter = filter
    }

    fun setOffset(value: Long?) {
        this.offset = value
    }

    fun setLimit(value: Long?) {
        this.limit = value
    }

    fun setPostFilter(postFilter: SearchFilter?) {
        this.postFilter = postFilter
    }

    fun setFacets(facets: List<SLAggregation>?) {
        this.facets = facets
    }

    fun setSearchText(searchText: String?) {
        this.searchText = searchText
    }

    fun setFields(fields: List<String>?) {
        this.fields = fields
    }

    fun setSortField(sortField: String?) {
        this.sortField = sortField
    }

    fun setSortOrder(sortOrder: SortOrder?) {
        this.sortOrder = sortOrder
    }

    /**
     * ABC sorts ascending by name.keyword._obj, PRICE_MIN and PRICE_MAX sort by price ascending
     * and descending; any other SortType value leaves the previous sort field and order untouched.
     */
    fun setSort(sort: SortType?) {
        when (sort) {
            SortType.ABC -> {
                sortField = "name.keyword._obj"
                sortOrder = SortOrder.ASC
            }
            SortType.PRICE_MIN -> {
                sortField = "price"
                sortOrder = SortOrder.ASC
            }
            SortType.PRICE_MAX -> {
                sortField = "price"
                sortOrder = SortOrder.DESC
            }
            // Without a sort type the cheapest items come first.
            null -> {
                sortField = "price"
                sortOrder = SortOrder.ASC
            }
            else -> {}
        }
    }

    /**
     * Names change on the way: sortOrder becomes order, sortField orderBy, postFilter orderFilter,
     * searchText query, facets aggregations and fields only.
     */
    fun build(): SearchRequest {
        return SearchRequest(
            filter = filter,
            limit = limit,
            offset = offset,
            order = sortOrder,
            orderBy = sortField,
            orderFilter = postFilter,
            query = searchText,
            aggregations = facets,
            only = fields
        )
    }
}
