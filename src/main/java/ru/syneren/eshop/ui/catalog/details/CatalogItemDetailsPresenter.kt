/*
 * Renders product details state into CatalogItemDetailsFragment. Each ProductsState property
 * setter pushes its new value into the fragment's views, dialogs or menu, and only then stores it
 * in the backing field. User actions wired here, such as property changes, availability checks and
 * cart button presses, are forwarded to the fragment's model. The cart button amount depends on
 * catalogItem's measure, so a cartItem set before catalogItem is formatted with the MeasureUnit.U
 * fallback.
 */
package ru.syneren.eshop.ui.catalog.details

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import ru.eshop.theox.R
import ru.syneren.eshop.ViewIds
import ru.syneren.eshop.checkout.CartItem
import ru.syneren.eshop.catalog.model.getInfo
import ru.syneren.eshop.catalog.model.inSections
import ru.syneren.eshop.catalog.model.CatalogItemWithRemains
import ru.syneren.eshop.catalog.model.Description
import ru.syneren.eshop.catalog.model.Properties
import ru.syneren.eshop.catalog.model.SelectablePropertyWithSelected
import ru.syneren.eshop.presentation.catalog.ProductsState
import ru.syneren.eshop.ui.catalog.details.tabs.InfoPagerAdapter
import ru.syneren.eshop.ui.catalog.details.views.AddToCartButton
import ru.syneren.eshop.ui.catalog.details.views.SelectablePropertyDialog
import ru.syneren.eshop.ui.catalog.details.views.setPropertyChangeListener
import app.model.MeasureUnit3 as MeasureUnit
import ru.syneren.eshop.ui.utils.LoadingIndicator
import ru.syneren.eshop.ui.utils.QuantityFormatter
import ru.syneren.eshop.ui.utils.price.PriceFormatter

/**
 * Another name for the same presenter class, not a separate type.
 */
typealias CatalogItemStateRenderer = CatalogItemDetailsPresenter

class CatalogItemDetailsPresenter(val fragment: CatalogItemDetailsFragment) : ProductsState {
    /**
     * A non-null value opens a new SelectablePropertyDialog, kept in fragment.detailsView, whose
     * changes go to model.selectValue. Null dismisses whatever dialog detailsView holds.
     */
    override var product: SelectablePropertyWithSelected? = null
        set(value) {
            if (value != null) {
                fragment.run {
                    detailsView = SelectablePropertyDialog()
                    detailsView!!.run {
                        setTitle(value.property.name)
                        setProperties(value)
                        setPropertyChangeListener { property, newValue ->
                            model.selectValue(property, newValue)
                        }
                        show(fragment.childFragmentManager, null)
                    }
                }
            } else {
                fragment.detailsView?.dismiss()
            }
            field = value
        }

    override var isLoadingShown: Boolean = true
        set(value) {
            // requireView throws if the fragment has no view yet, so this must not be set before
            // the view exists.
            fragment.requireView().findViewById<LoadingIndicator>(ViewIds.loadingIndicator).visibility =
                if (value) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            field = value
        }

    override var products: List<SelectablePropertyWithSelected> = listOf()
        set(value) {
            fragment.run {
                // The properties block is hidden for an empty list, but the adapter still receives
                // that empty list.
                root.findViewById<LinearLayout>(ViewIds.selectablePropertiesView).visibility =
                    if (value.isNotEmpty()) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                catalogItemSelectablePropertiesAdapter.setItems(value)
                field = value
            }
        }

    override var isInFavorites: Boolean = false
        set(value) {
            fragment.run {
                isFavorite = value
                // menuFavoriteItem may be null before the menu exists; in that case only
                // fragment.isFavorite is updated.
                menuFavoriteItem?.let {
                    it.setCheckedState(isFavorite)
                }
                field = value
            }
        }

    override var cartItem: CartItem? = null
        set(value) {
            fragment.run {
                // A null cart item leaves the button's in-cart state as it was and only hides the
                // button below.
                value?.let { newCartItem ->
                    if (newCartItem.quantity > 0f) {
                        // With single-item adding, only the in-cart flag is shown. Otherwise the
                        // quantity is formatted with the unit from getUnit and shown on the
                        // button. A quantity of 0 or less shows the not-in-cart state.
                        if (presenterState.isOnlyOneItemAdd) {
                            root.findViewById<AddToCartButton>(ViewIds.addToCartButton).setInCartState(true)
                        } else {
                            val amount = QuantityFormatter.format(
                                value = newCartItem.quantity,
                                unit = getUnit(),
                                context = context!!
                            )
                            root.findViewById<AddToCartButton>(ViewIds.addToCartButton).setInCartState(true, amount)
                        }
                    } else {
                        root.findViewById<AddToCartButton>(ViewIds.addToCartButton).setInCartState(false)
                    }
                }
                // The button is visible only when the cart is enabled and a cart item is present,
                // whatever its quantity.
                root.findViewById<View>(ViewIds.addToCartButton).visibility =
                    if (!presenterState.isEnableShoppingCart || value == null) {
                        View.GONE
                    } else {
                        View.VISIBLE
                    }

            }
            field = value
        }

    override var catalogItem: CatalogItemWithRemains? = null
        set(value) {
            // A null catalog item changes no views; only the backing field is cleared.
            value?.let { newCatalogItem2 ->
                fragment.run {
                    root.findViewById<TextView>(ViewIds.nameText).text = newCatalogItem2.name
                    val priceText = PriceFormatter.format(
                        newCatalogItem2.price,
                        newCatalogItem2.unit,
                        newCatalogItem2.measure,
                        context!!
                    )
                    root.findViewById<TextView>(ViewIds.priceText).text = priceText

                    // Volume text set
                    val volumeText = root.findViewById<TextView>(ViewIds.volumeText)
                    // A null or empty description hides the volume line.
                    volumeText.setVisibility(if (!newCatalogItem2.description.isNullOrEmpty()) View.VISIBLE else View.GONE)
                    volumeText.setText(newCatalogItem2.description)
                    // A missing badge colour falls back to "ffffff", and a missing main image is
                    // passed as an empty string.
                    showLabel(newCatalogItem2.badgeText, newCatalogItem2.badgeColor ?: "ffffff")
                    showImages(newCatalogItem2.detailImages, newCatalogItem2.image.orEmpty())

                    val checkAvailability = root.findViewById<TextView>(ViewIds.checkAvailabilityButton)
                    checkAvailability.setOnClickListener {
                        model.addToCart()
                    }

                    // Contents
                    val contents = newCatalogItem2.getInfo().inSections(presenterState.tabs)
                    val pager = root.findViewById<ViewPager2>(ViewIds.viewPager)
                    pager.run {
                        adapter = InfoPagerAdapter(contents)
                        offscreenPageLimit = 2
                    }

                    val tabs = root.findViewById<TabLayout>(ViewIds.tabLayout)
                    // Tabs appear only with two or more sections; with a single section the pager
                    // alone shows it.
                    tabs.visibility = if (contents.size > 1) View.VISIBLE else View.GONE

                    if (contents.size > 1) {
                        TabLayoutMediator(
                            tabs, pager
                        ) { tab, position ->
                            tab.setText(
                                when (contents[position]) {
                                    is Properties -> getString(R.string.catalog_itemDetailsAttributesTabTitle)
                                    is Description -> getString(R.string.catalog_itemDetailsDescriptionTabTitle)
                                }
                            )
                        }.attach()
                    }

                    // The spacer under the price container is hidden when there are no sections at
                    // all.
                    root.findViewById<View>(ViewIds.emptySpaceForPriceContainer).visibility = if (contents.isEmpty()) {
                        View.GONE
                    } else {
                        View.VISIBLE
                    }

                    // The pushcart and increase presses call trackCatalogItemDetailsView; the
                    // decrease press calls trackCatalogItemOpen.
                    root.findViewById<AddToCartButton>(ViewIds.addToCartButton).setOnPushcartButtonClickListener {
                        model.trackCatalogItemDetailsView()
                    }

                    root.findViewById<AddToCartButton>(ViewIds.addToCartButton).setOnIncreaseButtonClickListener {
                        model.trackCatalogItemDetailsView()
                    }

                    root.findViewById<AddToCartButton>(ViewIds.addToCartButton).setOnDecreaseButtonClickListener {
                        model.trackCatalogItemOpen()
                    }
                    // Filling the views also hides the loading indicator directly, without
                    // changing the isLoadingShown field.
                    root.findViewById<LoadingIndicator>(ViewIds.loadingIndicator).visibility = View.GONE
                }

            }
            field = value
        }

    /**
     * Falls back to MeasureUnit.U when no catalog item has been set yet.
     */
    private fun getUnit(): MeasureUnit {
        return catalogItem?.measure ?: MeasureUnit.U
    }
}
