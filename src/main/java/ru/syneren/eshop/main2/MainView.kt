/*
 * Main screen contract extending BaseView, showing messages and errors as plain strings.
 */
package ru.syneren.eshop.main2

import ru.syneren.eshop.presentation.BaseView

interface MainView : BaseView {

    fun showMessage2(message: String)

    fun showError2(message: String)
}
