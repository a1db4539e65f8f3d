/*
 * On click, flips the favourites button's checked state at once and then tells the view state to
 * toggle the shop's favourite status.
 */
package ru.syneren.eshop.ui.shops

import android.view.View
import android.widget.CheckedTextView
import ru.syneren.eshop.ViewIds

internal class FavoriteToggleListener(val fragment: ShopsFragment) : View.OnClickListener {

    override fun onClick(v: View) {
        fragment.requireView().findViewById<CheckedTextView>(ViewIds.shopFavoritesButton).apply {
            isChecked = !isChecked
        }
        fragment.viewState.toggleFavorite()
    }

}
