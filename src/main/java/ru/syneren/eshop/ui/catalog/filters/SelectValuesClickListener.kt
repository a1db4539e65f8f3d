/*
 * Forwards each click to the owning fragment's presenter as an applyChanges call.
 */
package ru.syneren.eshop.ui.catalog.filters

import android.view.View

internal class SelectValuesClickListener(
    private val owner: SelectFilterValuesFragment
) : View.OnClickListener {

    override fun onClick(view: View?) {
        owner.presenter.applyChanges()
    }
}
