/*
 * Runs once the map is ready. It hands the map to the fragment and adjusts UI settings. It then
 * registers marker, map-click and camera-move listeners that route into the view state, and
 * finally triggers a refresh.
 */
package ru.syneren.eshop.ui.shops

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback

internal class MapReadyCallback(val fragment: ShopsFragment) : OnMapReadyCallback {

    override fun onMapReady(googleMap: GoogleMap) {
        fragment.onMapReady(googleMap)

        googleMap.uiSettings.c(false)
        googleMap.uiSettings.a(false)

        googleMap.setOnMarkerClickListener(MarkerClickListener(owner = this))
        googleMap.setOnMapClickListener(MapClickListener(owner = this))
        googleMap.setOnCameraMoveStartedListener(CameraMoveListener(owner = this))

        fragment.viewState.onRefresh()
    }
}
