/*
 * Builds a map screen of shops. initViews sets up the map, the marker icons, a row of filter items
 * and a hidden bottom sheet for shop details, and gives each button a listener object that holds
 * this fragment. Filter checks live in a map local to initViews: each toggle redraws that item and
 * sends the checked filters to the presenter. When the map is ready, the user's location is shown
 * only if fine location permission is already granted. initViews must run before markerDrawables,
 * shopFilterAdapter or fusedLocationClient is read, since all three are lateinit.
 */
package ru.syneren.eshop.ui.shops

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Build
import android.widget.FrameLayout
import androidx.annotation.LayoutRes
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapsInitializer
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.gms.maps.model.Marker
import kotlinx.android.synthetic.main.shops_fragment.*
import kotlinx.serialization.KSerializer
import ru.eshop.theox.R
import ru.syneren.eshop.favorites.switchmaps.ShopAggregate
import ru.syneren.eshop.favorites.switchmaps.ShopFilter
import ru.syneren.eshop.map.ShopsMapListener
import ru.syneren.eshop.map.ShopsMapMarkerView
import ru.syneren.eshop.map.ShopsMapPresenter
import ru.syneren.eshop.map.ShopsMapRouter
import ru.syneren.eshop.map.ShopsMapViewState
import ru.syneren.eshop.ui.BaseScreenFragment
import ru.syneren.eshop.ui.dip
import ru.syneren.eshop.ui.shops.filter.ShopFilterAdapter
import ru.syneren.eshop.ui.map.marker.MarkerIcons
import ru.syneren.eshop.ui.map.selector.ShopSelectorDialog
import ru.syneren.eshop.ui.utils.view.expandTouchArea
import app.logging.LogCollector
import app.logging.LoggerFacade
import app.logging.Logging

class ShopsFragment : BaseScreenFragment<
    ShopsMapViewState,
    ShopsMapMarkerView,
    ShopsMapRouter,
    ShopsMapListener,
    ShopsMapPresenter,
    ShopsMapArgs
>() {

	// This screen has no toolbar.
	override val toolbar: Toolbar? = null

	// Holds four map icons built in initViews, passed to MarkerIcons in this order: normal marker,
	// favorite marker, normal pin, favorite pin.
	internal lateinit var markerDrawables: MarkerIcons

	// Stays 0 until initViews sets it, so getHorizontalPadding returns 0 before then.
	private var horizontalPadding: Int = 0

	internal lateinit var shopFilterAdapter: ShopFilterAdapter

	private lateinit var fusedLocationClient: FusedLocationProviderClient

	override fun createRouter(): ShopsMapListener = EmptyShopListener()

	override fun createViewMethods(): ShopsMapMarkerView = ShopMapBridge(this)

	@LayoutRes
	override val layoutId: Int = R.layout.shops_fragment

	/** The presenter, which the screen's listeners call. */
	internal val viewState: ShopsMapPresenter get() = getPresenter()

	internal fun getHorizontalPadding(): Int = horizontalPadding

	override fun onViewDestroyed() {}

	// MapFragmentProvider supplies the value on first read, which happens at getMapAsync in
	// initViews.
	internal val mapFragment: SupportMapFragment by lazy(MapFragmentProvider(this))

	override fun initViews() {

		// BitmapDescriptorFactory, used just below, needs the Maps SDK initialized, and the map
		// itself may not be ready yet at this point.
		MapsInitializer.initialize(context)

		fusedLocationClient = LocationServices.getFusedLocationProviderClient(context!!)

		horizontalPadding = dip(40)
		// Each drawable is drawn into a bitmap by drawableToBitmap, then wrapped as a map icon.
		markerDrawables = MarkerIcons(
			BitmapDescriptorFactory.fromBitmap(
				drawableToBitmap(context!!, R.drawable.shops_marker_normal)),
			BitmapDescriptorFactory.fromBitmap(
				drawableToBitmap(context!!, R.drawable.shops_marker_favorites)),
			BitmapDescriptorFactory.fromBitmap(
				drawableToBitmap(context!!, R.drawable.shops_pin_normal)),
			BitmapDescriptorFactory.fromBitmap(
				drawableToBitmap(context!!, R.drawable.shops_pin_favorites)))

		// The map arrives later through MapReadyCallback, so nothing here may rely on it.
		mapFragment.getMapAsync(MapReadyCallback(this))

		// A filter missing from this map counts as unchecked. Both adapter lambdas share it, and
		// it starts empty each time initViews runs.
		val filtersCheckedStateMap = mutableMapOf<ShopFilter, Boolean>()

		// Calling shopFilterAdapter inside the lambda works because clicks come only after this
		// assignment. Example: checking A, then B, sends [A] and then [A, B], in insertion order.
		// Unchecking A then sends [B].
		shopFilterAdapter = ShopFilterAdapter(

			isFilterChecked = { item -> filtersCheckedStateMap[item] ?: false },

			checkChangeListener = { item, isChecked, position ->
				filtersCheckedStateMap[item] = isChecked
				shopFilterAdapter.notifyItemChanged(position)
				viewState.setShopFilters(filtersCheckedStateMap.filterValues { it }.keys.toList())
			}
		)

		shopFilterRecyclerView.adapter = this.shopFilterAdapter
		// The list's own size does not change with its contents.
		shopFilterRecyclerView.setHasFixedSize(true)

		shopSelectorButton.setOnClickListener(ShopSelectorClickListener(this))

		detailsDownArrow.setOnClickListener(CloseButtonListener(this))

		// The small arrow and favorites buttons get larger touch areas than they draw.
		detailsDownArrow.expandTouchArea(dip(12))
		shopFavoritesButton.expandTouchArea(dip(16))

		shopFavoritesButton.setOnClickListener(FavoriteToggleListener(this))

		shopGetDirectionsButton.setOnClickListener(ListButtonListener(this))

		// Динамически навешиваем поведение панели с деталями продавца
		with (shopInfoView) {
			// The sheet starts hidden with zero peek height, so it is either hidden or shown in
			// full. ShopSheetCallback receives its state changes.
			val layoutParams = (layoutParams as CoordinatorLayout.LayoutParams).apply {
				behavior = BottomSheetBehavior<FrameLayout>().apply {
					isHideable = true
					isFitToContents = true
					state = BottomSheetBehavior.STATE_HIDDEN
					peekHeight = 0
					setBottomSheetCallback(ShopSheetCallback(this@ShopsFragment))
				}
			}
			// Setting the same params back makes the view lay out again, with the new behavior in
			// place.
			this.layoutParams = layoutParams
		}
	}

	// The reference binds the presenter now but reads citiesAndShopsPresenter only when the dialog
	// calls it.
	override fun createFeatures(): List<ShopSelectorDialog> = listOf(ShopSelectorDialog(getPresenter()::citiesAndShopsPresenter, requireContext()))

	// Returns null when the marker's tag is missing or is not a ShopAggregate.
	private fun findShop(marker: Marker): ShopAggregate? = marker.tag as? ShopAggregate

	internal fun getShopFromMarker(marker: Marker): ShopAggregate? = findShop(marker)

	/** The map is ready (MapReadyCallback): the phone's location on it, when the user allowed it. */
	internal fun onMapReady(googleMap: GoogleMap) = enableMyLocation(googleMap)

	override fun createViewState(): ShopsMapViewState = ShopMapPresenter(this)

	// The presenter starts with the shop id taken from the screen's args.
	override fun createPresenter(): ShopsMapPresenter = ShopsMapPresenter(args.selectedShopId)

	// If permission is missing, nothing happens: no request is made here. With permission, the
	// last known location goes to LocationReceiver once the task succeeds.
	private fun enableMyLocation(map: GoogleMap) {
		if (ContextCompat.checkSelfPermission(context!!, Manifest.permission.ACCESS_FINE_LOCATION)
				== PackageManager.PERMISSION_GRANTED) {
			map.isMyLocationEnabled = true
			map.uiSettings.isMyLocationButtonEnabled = true
			fusedLocationClient.lastLocation.addOnSuccessListener(LocationReceiver(this))
		}
	}

	/**
	 * Функция для получения Bitmap из Drawable, для установки
	 * иконки маркера на карте
	 */
	private fun drawableToBitmap(context: Context, drawableRes: Int): Bitmap {
		val drawable = ContextCompat.getDrawable(context, drawableRes)
		// Below API 21 the drawable is wrapped for compat drawing, and mutate gives this copy its
		// own state.
		val vectorDrawable = if (Build.VERSION.SDK_INT < 21) {
			DrawableCompat.wrap(drawable!!).mutate()
		} else drawable!!

		// The bitmap takes the drawable's intrinsic size, so a 48×64 px drawable gives a 48×64
		// bitmap. A drawable with no intrinsic size (-1) would make createBitmap throw.
		val bitmap = Bitmap.createBitmap(vectorDrawable.intrinsicWidth, vectorDrawable.intrinsicHeight, Bitmap.Config.ARGB_8888)
		val canvas = Canvas(bitmap)
		// The bounds match the canvas, so the drawable fills the whole bitmap.
		vectorDrawable.setBounds(0, 0, canvas.width, canvas.height)
		vectorDrawable.draw(canvas)
		return bitmap
	}

	// Serializer for ShopsMapArgs, the type of args read by createPresenter.
	override val serializer: KSerializer<ShopsMapArgs> get() {
		return ShopsMapArgs.serializer()
	}

	companion object {
		/** Errors of the map's camera moves are only logged. */
		internal val errorLogger: LogCollector? = LoggerFacade.loggerFor(Logging.tagFor(ShopsFragment::class))
	}

}
