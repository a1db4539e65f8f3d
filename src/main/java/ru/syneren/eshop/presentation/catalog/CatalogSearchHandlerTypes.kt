/*
 * Declares a view contract that adds two callbacks to BaseView: one for error text and one for
 * message text.
 */
package ru.syneren.eshop.presentation.catalog

import ru.syneren.eshop.presentation.BaseView

interface CategoriesView: BaseView {

    fun showError(message: String)
    fun showMessage(message: String)
}
