/*
 * Arguments for the shops map screen, holding an optional preselected shop id;
 * ShopsMapArgsSerializer handles serialization and ShopsMapStateFactory creates the fragment.
 */
package ru.syneren.eshop.ui.shops

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

import ru.syneren.eshop.ui.FragmentHost

@Serializable(with = ShopsMapArgsSerializer::class)
@SerialName("ru.syneren.eshop.ui.shops.ShopsMapFragment.Args")
data class ShopsMapArgs(val selectedShopId: String?) : FragmentHost<ShopsMapFragment>(ShopsMapStateFactory) {
    companion object {}

    override fun toString(): String = "Args(selectedShopId=$selectedShopId)"
}
