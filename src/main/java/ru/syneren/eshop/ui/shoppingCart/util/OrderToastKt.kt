/*
 * Shows order result messages through ToastHelper. orderSuccessToast passes body and title
 * strings, which default to the order success resources, at SUCCESS level. orderErrorToast passes
 * resource ids at ERROR level.
 */
package ru.syneren.eshop.ui.shoppingCart.util

import android.content.Context

import ru.eshop.theox.R
import ru.syneren.eshop.ui.utils.MessageView
import ru.syneren.eshop.ui.utils.ToastHelper

/**
 * The defaults are resolved on this context at call time, so either string can be overridden on
 * its own.
 */
fun Context.orderSuccessToast(
    body: String = getString(R.string.shoppingCart_orderSuccessMessageBody),
    title: String = getString(R.string.shoppingCart_orderSuccessMessageTitle)
) {
    ToastHelper.showMessage(
        this,
        body,
        MessageView.Level.SUCCESS,
        title
    )
}

fun Context.orderErrorToast() {
    ToastHelper.showMessageResource(
        this,
        R.string.shoppingCart_sendOrderError,
        MessageView.Level.ERROR,
        R.string.error_title
    )
}
