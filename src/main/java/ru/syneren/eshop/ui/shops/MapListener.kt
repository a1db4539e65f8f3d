package ru.syneren.eshop.ui.shops

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng

/** The map (not a marker) was tapped: the shop card closes. */
internal class MapListener(private val fragment: ShopsFragment) : GoogleMap.OnMapClickListener {

    override fun onMapClick(latLng: LatLng) {
        fragment.viewState.deselectShop()
    }
}
