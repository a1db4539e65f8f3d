/*
 * Once the map is ready, builds bounds from the points that ShopMapBridge gathered and animates
 * the camera so they all fit, using the fragment's horizontal padding.
 */
package ru.syneren.eshop.ui.shops

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.LatLngBounds

/** Fits the camera to the bounds of the collected points. */
internal class BoundsFitCallback(
    private val owner: ShopMapBridge,
    private val routeBuilder: LatLngBounds.Builder,
) : OnMapReadyCallback {

    override fun onMapReady(map: GoogleMap) {
        val cornerBounds = routeBuilder.build()
        try {
            // Camera failures go to the fragment's shared logger, if one is set, instead of
            // escaping the map callback.
            map.animateCamera(CameraUpdateFactory.newLatLngBounds(cornerBounds, owner.fragment.getHorizontalPadding()))
        } catch (e: Exception) {
            ShopsFragment.errorLogger?.logException(e)
        }
    }
}
