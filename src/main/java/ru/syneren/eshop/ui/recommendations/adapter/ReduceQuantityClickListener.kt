/*
 * Relays a click to the holder's adapter, calling its onOrderChangeListener with the item captured
 * when the listener was created.
 */
package ru.syneren.eshop.ui.recommendations.adapter

import android.view.View
import ru.syneren.eshop.catalog.model.CatalogItemWithRemains

internal class ReduceQuantityClickListener(
    private val holder: RecommendationsAdapter.ViewHolder,
    private val item: CatalogItemWithRemains
) : View.OnClickListener {

    override fun onClick(v: View) {
        holder.adapter.onOrderChangeListener(item)
    }
}
