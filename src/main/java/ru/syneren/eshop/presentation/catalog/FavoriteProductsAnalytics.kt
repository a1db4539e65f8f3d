package ru.syneren.eshop.presentation.catalog

import ru.syneren.eshop.presentation.BaseView

/** Analytics of the favourite products screen (bound to the app's analytics tracker) */
interface FavoriteProductsAnalytics : BaseView {
    /** A product of the favourites is opened */
    fun showMessage3(productName: String)
}
