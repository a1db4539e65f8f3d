/*
 * On each click, reads the checkbox in the row's item view and reports that checked state to the
 * adapter's presenter for this filter key.
 */
package ru.syneren.eshop.ui.catalog.filters

import android.view.View
import android.widget.CheckBox
import ru.syneren.eshop.ViewIds

internal class CheckBoxClickListener(
    private val owner: FilterValuesAdapter.ValueViewHolder,
    private val filterKey: String
) : View.OnClickListener {

    override fun onClick(view: View?) {
        owner.adapter.presenter.setValueSelected(
            filterKey,
            owner.itemView.findViewById<CheckBox>(ViewIds.checkView).isChecked
        )
    }
}
