/*
 * Retry action for the error snackbar, which reaches the presenter through the owning error
 * handler's fragment.
 */
package ru.syneren.eshop.ui.catalog.categories

import android.view.View
import com.google.android.material.snackbar.Snackbar

internal class SnackRetryListener(val outer: CategoriesErrorHandler, val snackbar: Snackbar) : View.OnClickListener {
    override fun onClick(v: View) {
        outer.fragment.presenter.onReload()
        // The snackbar is shown with indefinite length, so it stays on screen until this call
        // dismisses it.
        snackbar.dismiss()
    }
}
