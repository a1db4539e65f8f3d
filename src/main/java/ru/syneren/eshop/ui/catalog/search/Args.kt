/*
 * Field-less screen arguments that pass the search fragment's constructor to FragmentHost and
 * serialize under a fixed name.
 */
package ru.syneren.eshop.ui.catalog.search

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.syneren.eshop.ui.FragmentHost

@Serializable(with = ArgsSerializer::class)
@SerialName("ru.syneren.eshop.ui.catalog.search.CatalogSearchFragment.Args")
class Args : FragmentHost<CatalogSearchFragment>(::CatalogSearchFragment)
