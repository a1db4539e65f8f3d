/*
 * Screen contract extending BaseView with a single refresh call of its own.
 */
package ru.syneren.eshop.loyalty3

import ru.syneren.eshop.presentation.BaseView

interface CardNumberScreen : BaseView {

	fun refresh()
}
