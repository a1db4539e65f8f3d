/*
 * Carries out map-side commands for the shop screen: fitting the camera to a route, centring on
 * one point, and opening an external maps app for directions. Camera changes wait for the map
 * through getMapAsync callbacks.
 */
package ru.syneren.eshop.ui.shops

import android.content.Intent
import android.net.Uri
import app.model.SLPoint
import com.google.android.gms.maps.model.LatLngBounds
import ru.eshop.theox.R
import ru.syneren.eshop.map.ShopsMapMarkerView

class ShopMapBridge(internal val fragment: ShopsFragment) : ShopsMapMarkerView {

    override fun drawRoute(points: List<SLPoint>) {
        // LatLngBounds.Builder.build() throws when no point was included, so an empty route does
        // nothing.
        if (points.isEmpty()) return

        LatLngBounds.Builder().apply {
            points.forEach { include(com.google.android.gms.maps.model.LatLng(it.lat.toDouble(), it.lon.toDouble())) }
        }.apply {
            fragment.mapFragment.getMapAsync(BoundsFitCallback(this@ShopMapBridge, this))
        }
    }

    override fun focusCamera(point: SLPoint) {
        fragment.mapFragment.getMapAsync(CameraFocusCallback(point))
    }

    override fun openDirections(lat: Double, lon: Double, name: String) {
        // Builds a geo URI that puts a labelled pin at the coordinates, shown with the shop name.
        val gmmIntentUri = Uri.parse("geo:$lat,$lon?q=$lat,$lon($name)")
        val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
        // This flag is needed because the intent may be started from a non-activity context.
        mapIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

        // The chooser opens only if some app can handle the geo intent; otherwise nothing happens.
        // context!! throws if the fragment is detached.
        if (fragment.context!!.getPackageManager() != null && mapIntent.resolveActivity(fragment.context!!.packageManager) != null) {
            fragment.context!!.startActivity(Intent.createChooser(mapIntent, fragment.context!!.getString(R.string.shops_map_get_directions)))
        }
    }
}
