/*
 * Snackbar action handler that first asks the presenter to retry and then dismisses the snackbar
 * it was built with.
 */
package ru.syneren.eshop.ui.catalog.products

import android.view.View
import com.google.android.material.snackbar.Snackbar

@Suppress("PrivatePropertyName", "LocalVariableName")
internal class SnackbarRetryListener(
    private val fragment: ProductsFragment,
    private val snackbar: Snackbar
) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.presenter.retry()
        snackbar.dismiss()
    }
}
