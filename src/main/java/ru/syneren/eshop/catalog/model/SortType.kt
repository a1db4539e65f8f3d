/*
 * Lists three sort choices, ABC, PRICE_MIN and PRICE_MAX, in that declared order.
 */
package ru.syneren.eshop.catalog.model

enum class SortType {
    ABC, PRICE_MIN, PRICE_MAX
}
