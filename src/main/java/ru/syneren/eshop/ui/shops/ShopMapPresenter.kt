/*
 * Applies view-state changes to the shop map screen, and each property setter updates the UI
 * before storing its value. Filters go to the filter adapter, and the loading flag toggles an
 * overlay. Shops become markers asynchronously, and the selected shop fills the bottom sheet and
 * switches marker highlighting. Markers are matched by shop id in a list that callers replace
 * through setMarkers.
 */
package ru.syneren.eshop.ui.shops

import android.view.View
import android.widget.CheckedTextView
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.google.android.material.bottomsheet.BottomSheetBehavior
import ru.eshop.theox.R
import ru.syneren.eshop.ViewIds
import ru.syneren.eshop.favorites.switchmaps.ShopAggregate
import ru.syneren.eshop.favorites.switchmaps.ShopFilter
import ru.syneren.eshop.favorites.switchmaps.isOpen
import ru.syneren.eshop.map.ShopsMapViewState
import ru.syneren.eshop.ui.map.selector.ShopMarkerController
import ru.syneren.eshop.ui.utils.HoursFormatter

class ShopMapPresenter(internal val fragment: ShopsFragment) : ShopsMapViewState {

    companion object {
        /**
         * Lives in the companion so outside code can replace the private marker list; selection
         * highlighting uses whichever list was set last.
         */
        fun ShopMapPresenter.setMarkers(markers: List<ShopMarkerController>) {
            this.markers = markers
        }
    }

    private var markers = listOf<ShopMarkerController>()
    
    /**
     * Pushes the new list to the filter adapter before storing it.
     */
    override var filters: List<ShopFilter> = listOf()
        set(shopFilterList) {
            fragment.shopFilterAdapter.setShopFilterList(shopFilterList)
            field = shopFilterList
        }

    /**
     * Starts true; the setter shows or hides the loading overlay, using GONE so the hidden overlay
     * takes no space.
     */
    override var isLoading: Boolean = true
        set(value) {
            fragment.requireView().findViewById<FrameLayout>(ViewIds.loadingView).visibility = if (value) {
                View.VISIBLE
            } else {
                View.GONE
            }
            field = value
        }

    override var shops: List<ShopAggregate> = listOf()
        set(mapShops){
            // Markers are rebuilt later by ShopsMarkersCallback once the map is ready, while the
            // field changes at once.
            fragment.mapFragment.getMapAsync(ShopsMarkersCallback(this, mapShops))
            field = mapShops
        }

    //null - значит он не выбран
    override var selectedShop: ShopAggregate? = null
        set(value) {
            
            value?.apply {
                // field still holds the previous shop here, so its marker is unhighlighted first;
                // e.g. switching from shop A to B clears A's highlight before B's is set.
                if (field != null) {
                    markers.find { it.shopAggregate.shop.id == field!!.shop.id }
                            ?.apply { selected = false }
                }
                shop.apply {
                    fragment.requireView().findViewById<TextView>(ViewIds.shopAddressText).text = address

                    // Only the last phone number is shown; the row is hidden when the list is null
                    // or empty, or when its last entry is empty.
                    if (!phones.isNullOrEmpty()) {
                        if (phones!!.last().isNotEmpty()) {
                            fragment.requireView().findViewById<TextView>(ViewIds.shopPhoneText).visibility = View.VISIBLE
                            fragment.requireView().findViewById<TextView>(ViewIds.shopPhoneText).text = phones!!.last()
                        } else {
                            fragment.requireView().findViewById<TextView>(ViewIds.shopPhoneText).visibility = View.GONE
                        }
                    } else {
                        fragment.requireView().findViewById<TextView>(ViewIds.shopPhoneText).visibility = View.GONE
                    }

                    fragment.requireView().findViewById<CheckedTextView>(ViewIds.shopFavoritesButton).isChecked = isInFavorites

                    // With working hours, both the formatted hours and an open or closed badge
                    // chosen by isOpen() are shown.
                    workTimes?.let {
                        fragment.requireView().findViewById<TextView>(ViewIds.shopWorkTimeText).visibility = View.VISIBLE
                        fragment.requireView().findViewById<TextView>(ViewIds.shopWorkTimeText).text = HoursFormatter.format(it)

                        fragment.requireView().findViewById<TextView>(ViewIds.shopWorkStateText).visibility = View.VISIBLE
                        fragment.requireView().findViewById<TextView>(ViewIds.shopWorkStateText).apply {
                            setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(context, if (it.isOpen()) R.drawable.shops_opened else R.drawable.shops_closed), null, null, null)
                            setText(if (it.isOpen()) R.string.shops_map_open else R.string.shops_map_close)
                        }
                    } ?: run {
                        fragment.requireView().findViewById<TextView>(ViewIds.shopWorkTimeText).visibility = View.GONE

                        fragment.requireView().findViewById<TextView>(ViewIds.shopWorkStateText).visibility = View.VISIBLE
                        fragment.requireView().findViewById<TextView>(ViewIds.shopWorkStateText).apply {
                            setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(context, R.drawable.shops_closed), null, null, null)
                            setText(R.string.shops_map_close)
                        }
                    }
                }

                // The new shop's marker is highlighted and given this aggregate, so the marker and
                // the sheet hold the same object.
                markers.find { it.shopAggregate.shop.id == value.shop.id }
                        ?.apply { 
                            selected = true
                            shopAggregate = value
                        }

            } ?: run {
                // Clearing the selection unhighlights the previously selected marker, if there is
                // one.
                field?.apply{
                    markers.find { it.shopAggregate.shop.id == shop.id }
                            ?.apply { selected = false }
                }
            }

            // The sheet follows the selection: it is expanded for a shop and hidden for null.
            BottomSheetBehavior.from(fragment.requireView().findViewById<FrameLayout>(ViewIds.shopInfoView)).state = if (value != null) {
                BottomSheetBehavior.STATE_EXPANDED
            } else {
                BottomSheetBehavior.STATE_HIDDEN
            }

            // Assigned last because the code above reads field as the previous selection.
            field = value
        }
}
