/*
 * Once the map is ready, animates the camera to the stored point at zoom level 13, converting its
 * float coordinates to doubles for LatLng.
 */
package ru.syneren.eshop.ui.shops

import app.model.SLPoint
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback

/** Centres the camera on the given point. */
internal class CameraFocusCallback(private val point: SLPoint) : OnMapReadyCallback {

    override fun onMapReady(map: GoogleMap) {
        map.animateCamera(
            CameraUpdateFactory.newLatLngZoom(
                com.google.android.gms.maps.model.LatLng(point.lat.toDouble(), point.lon.toDouble()),
                13F,
            )
        )
    }
}
