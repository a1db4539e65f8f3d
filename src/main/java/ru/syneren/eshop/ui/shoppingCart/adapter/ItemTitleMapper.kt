/*
 * Turns a catalog Entry into its display text by returning its value's label.
 */
package ru.syneren.eshop.ui.shoppingCart.adapter

import ru.syneren.eshop.catalog.model.Entry

object ItemTitleMapper {
	fun map(entry: Entry): String {
		return entry.value.label
	}
}
