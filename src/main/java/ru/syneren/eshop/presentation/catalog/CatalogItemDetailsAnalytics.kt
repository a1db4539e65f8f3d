package ru.syneren.eshop.presentation.catalog

import ru.syneren.eshop.presentation.BaseView

/** Analytics of the product details (bound to the app's analytics tracker) */
interface CatalogItemDetailsAnalytics : BaseView {
    /** "Check availability" pressed */
    fun showName(productName: String)

    /** The product is shared */
    fun showRemains(productName: String, shortLink: String, longLink: String)

    /** Added to the favourites */
    fun showCity(productName: String)

    /** Removed from the favourites */
    fun showImage(productName: String)
}
