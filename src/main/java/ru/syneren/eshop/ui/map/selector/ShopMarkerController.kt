/*
 * Keeps one map marker's tag and icon in step with its shop and selection flag: each assignment to
 * either property picks the icon again from MarkerIcons.
 */
package ru.syneren.eshop.ui.map.selector

import com.google.android.gms.maps.model.Marker
import ru.syneren.eshop.favorites.switchmaps.ShopAggregate
import ru.syneren.eshop.ui.map.marker.MarkerIcons

class ShopMarkerController(
    private val marker: Marker,
    initialShopAggregate: ShopAggregate,
    private val markerDrawables: MarkerIcons
) {

    var shopAggregate: ShopAggregate = initialShopAggregate
        set(value) {
            marker.tag = value
            field = value
            // The icon is refreshed after the field is assigned because updateMarkerIcon reads the
            // new value.
            updateMarkerIcon()
        }

    var selected: Boolean = false
        set(value) {
            field = value
            updateMarkerIcon()
        }

    /**
     * Property initializers bypass the setters, so the tag and the first icon are set here.
     */
    init {
        marker.tag = shopAggregate
        updateMarkerIcon()
    }

    private fun updateMarkerIcon() {
        val markerIcon = markerDrawables.getIcon(selected, shopAggregate.isInFavorites)
        marker.setIcon(markerIcon)
    }

}
