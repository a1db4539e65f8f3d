/*
 * Carries the chosen catalog item with its remains into the remains screen; FragmentHost receives
 * the fragment's constructor reference.
 */
package ru.syneren.eshop.ui.catalog.remains

import kotlinx.serialization.Serializable
import ru.syneren.eshop.catalog.model.CatalogItemWithRemains
import ru.syneren.eshop.ui.FragmentHost

@Serializable(with = ArgsSerializer::class)
data class Args(
    val product: CatalogItemWithRemains
) : FragmentHost<CatalogItemRemainsFragment>(::CatalogItemRemainsFragment)
