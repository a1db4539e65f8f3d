package ru.syneren.eshop.ui.shops

import android.view.View

/** Opens the city and shop selector. */
internal class ShopSelectorClickListener(private val fragment: ShopsFragment) : View.OnClickListener {

    /**
     * The view state is read at click time, not when the listener is created.
     */
    override fun onClick(v: View) {
        fragment.viewState.citiesAndShopsPresenter.showDialog()
    }
}
