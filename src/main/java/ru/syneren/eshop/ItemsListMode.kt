package ru.syneren.eshop

/**
 * A when over both entries is exhaustive without an else branch.
 */
enum class ItemsListMode {
    LIST,
    GRID
}

/** The product list mode (list or grid) as the product screens name it. */
typealias CatalogMode = ItemsListMode
