/*
 * View contract that adds a single call for showing an error message text.
 */
package ru.syneren.eshop.presentation.catalog

import ru.syneren.eshop.presentation.BaseView

interface ErrorTextView : BaseView {
    fun showErrorMessage(message: String)
}
