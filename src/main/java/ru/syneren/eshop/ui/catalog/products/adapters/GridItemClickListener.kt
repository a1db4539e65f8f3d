/*
 * Forwards a tap on a grid cell to the adapter's onItemClick with the item that cell was bound to.
 */
package ru.syneren.eshop.ui.catalog.products.adapters

import android.view.View
import ru.syneren.eshop.catalog.model.CatalogItemWithRemains

class GridItemClickListener(
  private val adapter: GridProductsAdapter,
  private val catalogItem: CatalogItemWithRemains
): View.OnClickListener {
  override fun onClick(v: View) {
    adapter.onItemClick(catalogItem)
  }
}
