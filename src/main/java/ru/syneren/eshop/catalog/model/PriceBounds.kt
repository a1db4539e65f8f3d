package ru.syneren.eshop.catalog.model

/** The lowest and highest price of the items of a catalog answer */
data class PriceBounds(val min: Int, val max: Int)
