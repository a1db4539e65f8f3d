/*
 * Click listener that calls the fragment presenter's onReload on any click.
 */
package ru.syneren.eshop.ui.catalog.categories

import android.view.View

internal class RetryClickListener(val fragment: CategoriesFragment) :
    View.OnClickListener {
    override fun onClick(v: View) {
        fragment.presenter.onReload()
    }
}
