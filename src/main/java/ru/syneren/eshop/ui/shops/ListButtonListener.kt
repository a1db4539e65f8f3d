/*
 * Click handler that asks the view state to open navigation.
 */
package ru.syneren.eshop.ui.shops

import android.view.View

internal class ListButtonListener(val fragment: ShopsFragment) : View.OnClickListener {

    override fun onClick(v: View) {
        fragment.viewState.openNavigation()
    }

}
