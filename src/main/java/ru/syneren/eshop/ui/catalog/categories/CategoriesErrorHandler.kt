/*
 * Implements SearchListener for the categories screen. onSearchCleared shows a loading-error
 * snackbar with a retry action, and onSuggestionSelected opens the given URL through an
 * ACTION_VIEW intent.
 */
package ru.syneren.eshop.ui.catalog.categories

import android.content.Intent
import android.net.Uri
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.snackbar.Snackbar
import ru.eshop.theox.R
import ru.syneren.eshop.ViewIds
import ru.syneren.eshop.presentation.catalog.SearchListener

class CategoriesErrorHandler(val fragment: CategoriesFragment) : SearchListener {

    override fun onSearchCleared() {
        // With LENGTH_INDEFINITE the snackbar stays until SnackRetryListener reloads and dismisses
        // it. requireView means this must run while the fragment has a view.
        Snackbar.make(
            fragment.requireView().findViewById<CoordinatorLayout>(ViewIds.snackRoot),
            R.string.catalog_error_loading,
            Snackbar.LENGTH_INDEFINITE
        ).apply {
            setAction(
                R.string.catalog_error_loading_action,
                SnackRetryListener(this@CategoriesErrorHandler, this)
            )
            show()
        }
    }

    override fun onSuggestionSelected(url: String) {
        // The string is parsed as-is into the intent data, so whichever app handles ACTION_VIEW
        // for that URI opens it.
        fragment.startActivity(Intent(Intent.ACTION_VIEW).apply { data = Uri.parse(url) })
    }
}
