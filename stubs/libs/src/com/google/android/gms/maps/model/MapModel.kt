// Stand-in for play-services-maps (com.google.android.gms.maps.model): LatLng, LatLngBounds (+Builder), Marker, MarkerOptions,
// BitmapDescriptor, BitmapDescriptorFactory. Plain values: a marker holds its position, icon and tag, and shows in the
// blank map as a small view (its title under its icon) that the map places and a tap on which is a tap on the marker.
package com.google.android.gms.maps.model

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.widget.TextView

/** A point; like the real one, latitude is clamped to [-90, 90] and longitude wrapped into [-180, 180). */
class LatLng(latitude: Double, longitude: Double) {

    @JvmField
    val latitude: Double = latitude.coerceIn(-90.0, 90.0)

    @JvmField
    val longitude: Double =
        if (longitude >= -180.0 && longitude < 180.0) longitude else ((longitude - 180.0) % 360.0 + 360.0) % 360.0 - 180.0

    /**
     * Compares with ==, so -0.0 equals 0.0 here, where the real LatLng compares the bits.
     */
    override fun equals(other: Any?) = other is LatLng && other.latitude == latitude && other.longitude == longitude

    override fun hashCode() = 31 * latitude.hashCode() + longitude.hashCode()

    override fun toString() = "lat/lng: ($latitude,$longitude)"
}

/** A lat/lng rectangle; it may cross the 180th meridian (then southwest.longitude > northeast.longitude). */
class LatLngBounds internal constructor(internal val southwest: LatLng, internal val northeast: LatLng) {

    internal val center: LatLng
        get() {
            val west = southwest.longitude
            val east = northeast.longitude
            return LatLng(
                (southwest.latitude + northeast.latitude) / 2,
                if (west <= east) (west + east) / 2 else (west + east + 360.0) / 2
            )
        }

    override fun toString() = "LatLngBounds{southwest=$southwest, northeast=$northeast}"

    /** The smallest bounds holding every included point (of the two ways round the globe, the narrower one). */
    class Builder {
        private var south = Double.POSITIVE_INFINITY
        private var north = Double.NEGATIVE_INFINITY
        private var west = Double.NaN
        private var east = Double.NaN

        fun include(point: LatLng): Builder {
            south = minOf(south, point.latitude)
            north = maxOf(north, point.latitude)
            val lon = point.longitude
            if (west.isNaN()) {
                west = lon
                east = lon
            } else if (!containsLongitude(lon)) {
                // widen westwards or eastwards, whichever adds less
                if ((west - lon + 360.0) % 360.0 < (lon - east + 360.0) % 360.0) west = lon else east = lon
            }
            return this
        }

        fun build(): LatLngBounds {
            check(!west.isNaN()) { "no included points" }
            return LatLngBounds(LatLng(south, west), LatLng(north, east))
        }

        private fun containsLongitude(lon: Double) =
            if (west <= east) lon in west..east else lon >= west || lon <= east
    }
}

class MarkerOptions {
    internal var position: LatLng? = null
        private set

    internal var title: String? = null
        private set

    fun position(latlng: LatLng): MarkerOptions = apply { position = latlng }

    fun title(title: String?): MarkerOptions = apply { this.title = title }
}

/** A marker on a [com.google.android.gms.maps.GoogleMap]: its position, its icon (null: the default pin) and the caller's tag; [view] shows it. */
class Marker internal constructor(internal val position: LatLng, internal val view: TextView) {

    internal var icon: BitmapDescriptor? = null
        private set

    var tag: Any? = null

    fun setIcon(iconDescriptor: BitmapDescriptor?) {
        icon = iconDescriptor
        view.setCompoundDrawablesWithIntrinsicBounds(null, iconDescriptor?.let { BitmapDrawable(view.resources, it.bitmap) }, null, null)
    }
}

/** A marker image. */
class BitmapDescriptor internal constructor(internal val bitmap: Bitmap)

object BitmapDescriptorFactory {

    @JvmStatic
    fun fromBitmap(image: Bitmap): BitmapDescriptor = BitmapDescriptor(image)
}
