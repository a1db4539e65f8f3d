/*
 * Holds the current suggestions in its own list and shows each product's name in one row. Every
 * tap first takes focus away from the given search view, then passes the tapped item to the
 * callback.
 */
package ru.syneren.eshop.ui.catalog.search.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.RecyclerView
import ru.eshop.theox.R
import ru.syneren.eshop.catalog.model.CatalogItemWithRemains

/** Product suggestions under the search field; a tap clears the field's focus and opens the product. */
class SuggestionsAdapter(
        private val searchView: SearchView,
        private val onItemClick: (CatalogItemWithRemains) -> Unit
) : RecyclerView.Adapter<SuggestionsAdapter.SuggestionViewHolder>() {

    private var suggestions: List<CatalogItemWithRemains> = emptyList()

    /**
     * The whole list is replaced and every row is rebound, with no diffing. An empty list clears
     * the suggestions.
     */
    fun setSuggestions(suggestions: List<CatalogItemWithRemains>) {
        this.suggestions = suggestions
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = suggestions.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SuggestionViewHolder =
            SuggestionViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.catalog_search_suggestion_item, parent, false))

    override fun onBindViewHolder(holder: SuggestionViewHolder, position: Int) {
        holder.bind(suggestions[position])
    }

    inner class SuggestionViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        fun bind(item: CatalogItemWithRemains) {
            itemView.findViewById<TextView>(R.id.nameText).text = item.name
            itemView.setOnClickListener {
                // Focus leaves the search field before the callback runs, so the callback already
                // sees the field unfocused.
                searchView.clearFocus()
                onItemClick(item)
            }
        }
    }
}
