// Stand-in for play-services-maps (com.google.android.gms.maps): GoogleMap, UiSettings, OnMapReadyCallback, CameraUpdate,
// CameraUpdateFactory, MapsInitializer. This host has no Play services map renderer: the map keeps its markers, camera and
// listeners and draws nothing; a marker or map click only comes from a caller of the listeners.
package com.google.android.gms.maps

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Looper
import android.view.View
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import kotlin.math.PI
import kotlin.math.ln
import kotlin.math.log2
import kotlin.math.min
import kotlin.math.sin

/** The map of a [SupportMapFragment]; [view] is the fragment's (empty) map view, which gives the map its size. */
class GoogleMap internal constructor(private val view: View) {

    fun interface OnMarkerClickListener {
        fun onMarkerClick(marker: Marker): Boolean
    }

    fun interface OnMapClickListener {
        fun onMapClick(latLng: LatLng)
    }

    private val markers = mutableListOf<Marker>()
    private var markerClickListener: OnMarkerClickListener? = null
    private var mapClickListener: OnMapClickListener? = null

    /** The camera: where it looks and how close (zoom 0 shows the whole world in 256 dp). */
    internal var cameraTarget = LatLng(0.0, 0.0)
        private set
    internal var cameraZoom = MIN_ZOOM
        private set

    val uiSettings = UiSettings()

    /** The my-location layer; like the real map it needs a location permission. */
    var isMyLocationEnabled: Boolean = false
        set(value) {
            if (value && !hasLocationPermission(view.context)) {
                throw SecurityException("my location requires permission ACCESS_FINE_LOCATION or ACCESS_COARSE_LOCATION")
            }
            field = value
        }

    fun addMarker(options: MarkerOptions): Marker {
        checkMainThread()
        val position = requireNotNull(options.position) { "latlng cannot be null - a position is required." }
        return Marker(position).also { markers += it }
    }

    /** Removes every marker. */
    fun clear() {
        checkMainThread()
        markers.clear()
    }

    /** Moves the camera at once: there is no animation to show. */
    fun animateCamera(update: CameraUpdate) {
        checkMainThread()
        update.applyTo(this)
    }

    fun setOnMarkerClickListener(listener: OnMarkerClickListener?) {
        markerClickListener = listener
    }

    fun setOnMapClickListener(listener: OnMapClickListener?) {
        mapClickListener = listener
    }

    internal fun moveCameraTo(target: LatLng, zoom: Float) {
        cameraTarget = target
        cameraZoom = zoom.coerceIn(MIN_ZOOM, MAX_ZOOM)
    }

    /** The largest zoom at which [bounds] fit the map view less [padding] px on each side (Web Mercator, 256 dp tiles). */
    internal fun zoomToFit(bounds: LatLngBounds, padding: Int): Float {
        check(view.width > 0 && view.height > 0) {
            "Error using newLatLngBounds(LatLngBounds, int): Map size can't be 0. Most likely, layout has not yet occured for the map view."
        }
        val density = view.resources.displayMetrics.density
        val widthDp = maxOf(1, view.width - 2 * padding) / density
        val heightDp = maxOf(1, view.height - 2 * padding) / density
        val west = bounds.southwest.longitude
        val east = bounds.northeast.longitude
        val lonFraction = (if (west <= east) east - west else east - west + 360.0) / 360.0
        val latFraction = mercatorY(bounds.northeast.latitude) - mercatorY(bounds.southwest.latitude)
        val zoomX = if (lonFraction > 0) log2(widthDp / (lonFraction * TILE_DP)) else Double.MAX_VALUE
        val zoomY = if (latFraction > 0) log2(heightDp / (latFraction * TILE_DP)) else Double.MAX_VALUE
        return min(min(zoomX, zoomY), MAX_ZOOM.toDouble()).toFloat()
    }

    /** Latitude -> 0..1 on the Mercator world square, growing northwards. */
    private fun mercatorY(latitude: Double): Double {
        val s = sin(Math.toRadians(latitude.coerceIn(-MAX_MERCATOR_LAT, MAX_MERCATOR_LAT)))
        return 0.5 + ln((1 + s) / (1 - s)) / (4 * PI)
    }

    private companion object {
        const val MIN_ZOOM = 2f
        const val MAX_ZOOM = 21f
        const val TILE_DP = 256.0
        const val MAX_MERCATOR_LAT = 85.05112878

        fun checkMainThread() = check(Looper.myLooper() == Looper.getMainLooper()) { "Not on the main thread" }

        fun hasLocationPermission(context: Context) =
            listOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION).any {
                context.checkPermission(it, android.os.Process.myPid(), android.os.Process.myUid()) == PackageManager.PERMISSION_GRANTED
            }
    }
}

/** The map's UI controls; they are only flags here, as nothing is drawn. */
class UiSettings internal constructor() {
    var isMapToolbarEnabled: Boolean = true
    var isMyLocationButtonEnabled: Boolean = true
}

fun interface OnMapReadyCallback {
    fun onMapReady(googleMap: GoogleMap)
}

/** A camera move, resolved against the map it is applied to. */
class CameraUpdate internal constructor(private val move: GoogleMap.() -> Unit) {
    internal fun applyTo(map: GoogleMap) = map.move()
}

object CameraUpdateFactory {

    @JvmStatic
    fun newLatLngZoom(latLng: LatLng, zoom: Float): CameraUpdate = CameraUpdate { moveCameraTo(latLng, zoom) }

    /** Centres [bounds] at the largest zoom that shows them inside the map less [padding] px; the map must have a size. */
    @JvmStatic
    fun newLatLngBounds(bounds: LatLngBounds, padding: Int): CameraUpdate =
        CameraUpdate { moveCameraTo(bounds.center, zoomToFit(bounds, padding)) }
}

/** Nothing to load: the stand-in needs no Play services. */
object MapsInitializer {

    @JvmStatic
    fun initialize(context: Context?) {
        requireNotNull(context) { "Context is null" }
    }
}
