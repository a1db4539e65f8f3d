/*
 * Picks one of four map marker bitmaps: the selected flag chooses between the pin pair and the
 * marker pair, and the favorites flag picks within that pair.
 */
package ru.syneren.eshop.ui.map.marker

import com.google.android.gms.maps.model.BitmapDescriptor

class MarkerIcons(
    private val markerNormalIcon: BitmapDescriptor,
    private val markerFavoritesIcon: BitmapDescriptor,
    private val pinNormalIcon: BitmapDescriptor,
    private val pinFavoritesIcon: BitmapDescriptor
) {

    fun getIcon(selected: Boolean, inFavorites: Boolean): BitmapDescriptor {
        return if (selected) {
            if (inFavorites) pinFavoritesIcon else pinNormalIcon
        } else {
            if (inFavorites) markerFavoritesIcon else markerNormalIcon
        }
    }
}
