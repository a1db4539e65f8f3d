// Stand-in for play-services-maps (com.google.android.gms.maps): GoogleMap, UiSettings, OnMapReadyCallback, CameraUpdate,
// CameraUpdateFactory, MapsInitializer. This host has no Play services map renderer: the map keeps its markers, camera and
// listeners and draws a blank map. So that a marker can be tapped (the start command's `click`, a test), each marker is
// shown inside the map view as a small clickable view titled with the marker's title, under its icon, at its place
// for the camera; a tap on the map view itself is a tap on the map at the camera's target.
package com.google.android.gms.maps

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Looper
import android.widget.FrameLayout
import android.widget.TextView
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import kotlin.math.PI
import kotlin.math.ln
import kotlin.math.log2
import kotlin.math.min
import kotlin.math.sin

/** The map of a [SupportMapFragment]; [view] is the fragment's blank map view, which gives the map its size and shows the markers. */
class GoogleMap internal constructor(private val view: MapView) {

    fun interface OnMarkerClickListener {
        fun onMarkerClick(marker: Marker): Boolean
    }

    /** (The SDK's Java interface leaves the point's nullability open: the app's listener takes LatLng?.) */
    fun interface OnMapClickListener {
        fun onMapClick(latLng: LatLng?)
    }

    fun interface OnCameraMoveStartedListener {
        fun onCameraMoveStarted(reason: Int)
    }

    private val markers = mutableListOf<Marker>()
    private var markerClickListener: OnMarkerClickListener? = null
    private var mapClickListener: OnMapClickListener? = null
    private var cameraMoveStartedListener: OnCameraMoveStartedListener? = null

    init {
        view.map = this
        view.setOnClickListener { mapClickListener?.onMapClick(cameraTarget) }
    }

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
        val markerView = TextView(view.context).apply {
            text = options.title.orEmpty()
            textSize = 10f
            setTextColor(Color.BLACK)
        }
        return Marker(position, markerView).also { marker ->
            markerView.tag = marker
            // The listener's result is ignored, while the real map, on false, moves the camera to
            // the marker and opens its info window.
            markerView.setOnClickListener { markerClickListener?.onMarkerClick(marker) }
            view.addView(markerView, FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT))
            markers += marker
        }
    }

    /** Removes every marker. */
    fun clear() {
        // Only markers exist here; the real clear() also removes circles, polylines, polygons and
        // overlays.
        checkMainThread()
        markers.forEach { view.removeView(it.view) }
        markers.clear()
    }

    /** Moves the camera at once: there is no animation to show. */
    fun animateCamera(update: CameraUpdate) {
        checkMainThread()
        cameraMoveStartedListener?.onCameraMoveStarted(REASON_DEVELOPER_ANIMATION)
        update.applyTo(this)
    }

    fun setOnMarkerClickListener(listener: OnMarkerClickListener?) {
        markerClickListener = listener
    }

    fun setOnMapClickListener(listener: OnMapClickListener?) {
        mapClickListener = listener
    }

    fun setOnCameraMoveStartedListener(listener: OnCameraMoveStartedListener?) {
        cameraMoveStartedListener = listener
    }

    internal fun moveCameraTo(target: LatLng, zoom: Float) {
        cameraTarget = target
        cameraZoom = zoom.coerceIn(MIN_ZOOM, MAX_ZOOM)
        view.requestLayout()
    }

    /** Where [point] is in the map view, in px from its top left corner, for the camera. */
    internal fun toScreen(point: LatLng): Pair<Int, Int> {
        val scale = TILE_DP * view.resources.displayMetrics.density * Math.pow(2.0, cameraZoom.toDouble())
        val x = view.width / 2 + (point.longitude - cameraTarget.longitude) / 360.0 * scale
        val y = view.height / 2 - (mercatorY(point.latitude) - mercatorY(cameraTarget.latitude)) * scale
        return x.toInt() to y.toInt()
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
        /** OnCameraMoveStartedListener's reason for a camera move the app asked for. */
        const val REASON_DEVELOPER_ANIMATION = 3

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
    var isCompassEnabled: Boolean = true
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

/** The blank map: a plain land colour, with the markers' views each placed with its icon's bottom centre at its point. */
internal class MapView(context: Context) : FrameLayout(context) {

    internal var map: GoogleMap? = null

    init {
        setBackgroundColor(0xFFE8E4DA.toInt())
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        val map = map ?: return
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            val marker = child.tag as? Marker ?: continue
            val (x, y) = map.toScreen(marker.position)
            val iconHeight = marker.icon?.bitmap?.height ?: 0
            child.layout(x - child.measuredWidth / 2, y - iconHeight, x + (child.measuredWidth + 1) / 2, y - iconHeight + child.measuredHeight)
        }
    }
}
