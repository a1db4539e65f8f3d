package ru.syneren.eshop.ui.shops

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions

import ru.syneren.eshop.favorites.switchmaps.ShopAggregate
import ru.syneren.eshop.ui.map.selector.ShopMarkerController

internal class ShopsMarkersCallback(
    private val outerState: ShopMapPresenter,
    private val markers: List<ShopAggregate>
) :
    OnMapReadyCallback {

    override fun onMapReady(googleMap: GoogleMap) {
        googleMap.a()
        outerState.setMarkers(markers.map { shopAggregate ->
            val markerOptions = MarkerOptions()
            markerOptions.position(LatLng(shopAggregate.shop.location!!.a(), shopAggregate.shop.location!!.b()))
            val marker = googleMap.addMarker(markerOptions)
            ShopMarkerController(
                marker,
                shopAggregate,
                outerState.fragment.markerDrawables
            ).apply {
                this.setSelected(shopAggregate.shop.id == outerState.getSelectedShop()?.shop?.id)
            }
        })
    }

}
