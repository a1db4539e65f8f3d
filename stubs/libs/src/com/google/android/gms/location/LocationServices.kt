// Stand-in for play-services-location (com.google.android.gms.location): LocationServices, FusedLocationProviderClient.
// The fused location provider runs in a device's Google Play services, which this host lacks: here the last location is
// the newest last known location of the phone's LocationManager (under Robolectric, what its ShadowLocationManager was
// given), and like the real client it needs a location permission.
package com.google.android.gms.location

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

object LocationServices {

    @JvmStatic
    fun getFusedLocationProviderClient(context: Context) = FusedLocationProviderClient(context)
}

class FusedLocationProviderClient internal constructor(private val context: Context) {

    /** The phone's last known location (null when it has none); fails with a SecurityException without a permission. */
    val lastLocation: Task<Location>
        get() {
            val permitted = listOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION).any {
                context.checkPermission(it, android.os.Process.myPid(), android.os.Process.myUid()) == PackageManager.PERMISSION_GRANTED
            }
            if (!permitted) return Tasks.forException(SecurityException("Client must have ACCESS_FINE_LOCATION or ACCESS_COARSE_LOCATION permission"))
            val manager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
            // The task is already complete here, whereas the real client's task completes later,
            // asynchronously.
            return Tasks.forResult(manager.getProviders(true).mapNotNull { manager.getLastKnownLocation(it) }.maxByOrNull { it.time })
        }
}
