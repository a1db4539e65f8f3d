/*
 * Selects the shop tied to a tapped marker; a marker with no shop is ignored.
 */
package ru.syneren.eshop.ui.shops

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker

internal class MarkerClickListener(val owner: MapReadyCallback) : GoogleMap.OnMarkerClickListener {

    override fun onMarkerClick(marker: Marker): Boolean {
        owner.fragment.getShopFromMarker(marker)?.apply {
            owner.fragment.viewState.selectShopAggregate(this)
        }

        // Returning true consumes the tap, so the map skips its default camera move and info
        // window.
        return true
    }

}
