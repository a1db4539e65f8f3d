package ru.syneren.eshop.ui.catalog.details.views

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import ru.syneren.eshop.catalog.model.LabelValue
import ru.syneren.eshop.catalog.model.SelectableProperty
import ru.syneren.eshop.catalog.model.SelectablePropertyWithSelected
import ru.syneren.eshop.catalog.model.SelectableType

/** The details screen's dialog for a selectable property. */
typealias DetailsView = SelectablePropertyDialog

/**
 * Choice of the values of a selectable property: single choice for RADIO, multiple for CHECK;
 * each choice is handed to the property change listener.
 */
class SelectablePropertyDialog : DialogFragment() {

    private var title: String? = null
    private var property: SelectablePropertyWithSelected? = null
    private var listener: ((SelectableProperty, LabelValue) -> Unit)? = null

    fun setTitle(title: String) {
        this.title = title
    }

    fun setProperties(property: SelectablePropertyWithSelected) {
        this.property = property
    }

    fun setPropertyChangeListener(listener: (SelectableProperty, LabelValue) -> Unit) {
        this.listener = listener
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val current = property
        val builder = AlertDialog.Builder(requireContext()).setTitle(title)
        if (current == null) return builder.create()
        val selectable = current.property
        val labels = selectable.values.map { it.label }.toTypedArray()
        val selectedLabels = current.selected.map { it.label }
        when (selectable.type) {
            SelectableType.RADIO -> builder.setSingleChoiceItems(labels, labels.indexOfFirst { it in selectedLabels }) { _, which ->
                listener?.invoke(selectable, LabelValue(labels[which]))
            }
            SelectableType.CHECK -> builder.setMultiChoiceItems(labels, BooleanArray(labels.size) { labels[it] in selectedLabels }) { _, which, _ ->
                listener?.invoke(selectable, LabelValue(labels[which]))
            }
        }
        return builder.create()
    }
}
