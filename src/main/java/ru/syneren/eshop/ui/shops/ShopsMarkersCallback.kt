/*
 * Once the map is ready, clears it and draws one marker per shop aggregate at the shop's location,
 * using the shop name as the title. Each marker is wrapped in a ShopMarkerController that starts
 * selected when its shop id equals the presenter's selected shop id. The resulting controllers are
 * stored through setMarkers.
 */
package ru.syneren.eshop.ui.shops

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions

import ru.syneren.eshop.favorites.switchmaps.ShopAggregate
import ru.syneren.eshop.ui.map.selector.ShopMarkerController
import ru.syneren.eshop.ui.shops.ShopMapPresenter.Companion.setMarkers

internal class ShopsMarkersCallback(
    private val outerState: ShopMapPresenter,
    private val markers: List<ShopAggregate>
) :
    OnMapReadyCallback {

    override fun onMapReady(googleMap: GoogleMap) {
        googleMap.clear()
        outerState.setMarkers(markers.map { shopAggregate ->
            val markerOptions = MarkerOptions()
            // Every shop must have a location; a null one throws here and aborts the whole marker
            // list.
            markerOptions.position(LatLng(shopAggregate.shop.location!!.lat.toDouble(), shopAggregate.shop.location!!.lon.toDouble()))
            markerOptions.title(shopAggregate.shop.name)
            val marker = googleMap.addMarker(markerOptions)
            ShopMarkerController(
                marker,
                shopAggregate,
                outerState.fragment.markerDrawables
            ).apply {
                this.selected = shopAggregate.shop.id == outerState.selectedShop?.shop?.id
            }
        })
    }

}
