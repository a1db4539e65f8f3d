package ru.syneren.eshop.ui.shops

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker

/** A shop's marker was tapped: the shop is selected. */
internal class MarkerListener(private val fragment: ShopsFragment) : GoogleMap.OnMarkerClickListener {

    override fun onMarkerClick(marker: Marker): Boolean {
        fragment.findShop(marker)?.let { fragment.viewState.selectShopAggregate(it) }
        return true
    }
}
