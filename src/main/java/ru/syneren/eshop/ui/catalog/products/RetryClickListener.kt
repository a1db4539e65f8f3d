/*
 * Click listener that calls retry() on the fragment's presenter and ignores which view was
 * clicked.
 */
package ru.syneren.eshop.ui.catalog.products

import android.view.View

@Suppress("PrivatePropertyName", "LocalVariableName")
internal class RetryClickListener(private val fragment: ProductsFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.presenter.retry()
    }
}
