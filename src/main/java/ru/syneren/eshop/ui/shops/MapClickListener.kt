/*
 * Clears the view state's selection whenever the map itself is tapped; the tapped position is not
 * used.
 */
package ru.syneren.eshop.ui.shops

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng

internal class MapClickListener(val owner: MapReadyCallback) : GoogleMap.OnMapClickListener {

    override fun onMapClick(latLng: LatLng?) {
        owner.fragment.viewState.clearSelection()
    }

}
