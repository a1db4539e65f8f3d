package ru.syneren.eshop.presentation.catalog

import ru.syneren.eshop.presentation.BaseView

/** Analytics of the categories screen (bound to the app's analytics tracker) */
interface CategoriesAnalytics : BaseView {
    /**
     * Sent with the name of the category that was chosen.
     */
    fun logCategorySelected(categoryName: String)
}
