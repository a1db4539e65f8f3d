/*
 * Shows a long snackbar about a catalog loading error, attached to the snackRoot layout. Its
 * action retries the load through SnackbarRetryListener, which also dismisses the snackbar.
 */
package ru.syneren.eshop.ui.catalog.products

import android.widget.LinearLayout
import com.google.android.material.snackbar.Snackbar
import ru.eshop.theox.R
import ru.syneren.eshop.ViewIds
import ru.syneren.eshop.presentation.catalog.ActionCallback

@Suppress("PrivatePropertyName", "LocalVariableName")
class ErrorSnackbarShower internal constructor(
    internal val fragment: ProductsFragment
) : ActionCallback {
    override fun execute() {
        // requireView throws if the fragment has no view, so execute must run only while the
        // fragment's view exists.
        val snackbar = Snackbar.make(
            fragment.requireView().findViewById<LinearLayout>(ViewIds.snackRoot),
            R.string.catalog_error_loading,
            Snackbar.LENGTH_LONG
        )

        snackbar.setAction(R.string.catalog_error_loading_action, SnackbarRetryListener(fragment, snackbar))
        snackbar.show()
    }
}
