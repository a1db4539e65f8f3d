/*
 * Carries a multi-select filter and its initially chosen values to the value selection screen,
 * whose fragment constructor goes to FragmentHost.
 */
package ru.syneren.eshop.ui.catalog.filters

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.syneren.eshop.catalog.model.MultiSelect
import ru.syneren.eshop.ui.FragmentHost

// Serialized and printed as the value selection screen's Args
@Serializable(with = SelectValuesArgsSerializer::class)
@SerialName("ru.syneren.eshop.ui.catalog.filters.SelectFilterValuesFragment.Args")
data class SelectValuesArgs(
    val filter : MultiSelect,
    val initialSelectedValues: List<String>
) : FragmentHost<SelectFilterValuesFragment>(::SelectFilterValuesFragment) {

    /**
     * Prints as Args, matching the serial name, so output reads like the fragment's nested args
     * class.
     */
    override fun toString(): String =
        "Args(filter=$filter, initialSelectedValues=$initialSelectedValues)"
}
