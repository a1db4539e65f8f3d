/*
 * Base for the contact input rows: it inflates the given layout, exposes the item view to
 * synthetic view lookup, and on bind passes item and state to the shared validator.
 */
package ru.syneren.eshop.ui.shoppingcart.ordercreation.contacts.views

import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import kotlinx.android.extensions.LayoutContainer
import ru.syneren.eshop.checkout.delivery.FormField
import ru.syneren.eshop.checkout.delivery.OrderBlocksState

abstract class ContactsFieldViewHolder(
	layoutRes: Int,
	private val dependencies: ContactsViewDependencies
) : RecyclerView.ViewHolder(
	LayoutInflater.from(dependencies.parentView.context)
		.inflate(layoutRes, dependencies.parentView, false)
), LayoutContainer {

	override val containerView: View = itemView

	open fun bind(item: FormField, state: OrderBlocksState) {
		dependencies.callback.putState(item, state)
	}
}
