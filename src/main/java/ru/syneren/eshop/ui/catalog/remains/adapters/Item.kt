/*
 * The base of the adapter's entries; viewType picks the holder and its layout.
 */
package ru.syneren.eshop.ui.catalog.remains.adapters

sealed class Item {
    abstract val viewType: Int
}
