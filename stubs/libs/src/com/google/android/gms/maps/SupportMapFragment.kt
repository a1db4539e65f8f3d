// Stand-in for play-services-maps (com.google.android.gms.maps.SupportMapFragment): a fragment whose view is the blank map
// (MapView: the markers' views on a plain colour); getMapAsync hands the callback the fragment's GoogleMap on the main thread once that view exists.
package com.google.android.gms.maps

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment

class SupportMapFragment : Fragment() {

    private val mainHandler = Handler(Looper.getMainLooper())
    private var map: GoogleMap? = null
    private val waiting = mutableListOf<OnMapReadyCallback>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val mapView = MapView(inflater.context)
        map = GoogleMap(mapView)
        val callbacks = waiting.toList()
        waiting.clear()
        callbacks.forEach(::deliver)
        return mapView
    }

    override fun onDestroyView() {
        map = null
        super.onDestroyView()
    }

    fun getMapAsync(callback: OnMapReadyCallback) {
        check(Looper.myLooper() == Looper.getMainLooper()) { "getMapAsync must be called on the main thread." }
        if (map != null) deliver(callback) else waiting += callback
    }

    /** Calls [callback] from the main looper; if the view is gone by then it waits for the next one. */
    private fun deliver(callback: OnMapReadyCallback) {
        mainHandler.post {
            val current = map
            if (current != null) callback.onMapReady(current) else waiting += callback
        }
    }
}
