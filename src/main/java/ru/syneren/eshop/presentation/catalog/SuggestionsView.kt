/*
 * A base view that can also show a text message.
 */
package ru.syneren.eshop.presentation.catalog

import ru.syneren.eshop.presentation.BaseView

interface SuggestionsView : BaseView {
    fun showMessage(message: String)
}
