/*
 * Shows the cities as plain text rows built by SelectorItemViewHolder. setCities swaps in the
 * whole list and redraws every row, and each bind attaches a fresh click listener holding that
 * row's city, so a recycled row reports the city it now shows.
 */
package ru.syneren.eshop.ui.map.filter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.syneren.eshop.favorites.switchmaps.City

/** The cities of the shops selector; a tapped city goes to [onCityClick]. */
class CitiesAdapter(private val onCityClick: (City) -> Unit) : RecyclerView.Adapter<SelectorItemViewHolder>() {

    private var cities: List<City> = emptyList()

    fun setCities(cities: List<City>) {
        this.cities = cities
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = cities.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = SelectorItemViewHolder(parent)

    override fun onBindViewHolder(holder: SelectorItemViewHolder, position: Int) {
        val city = cities[position]
        holder.textView.text = city.name
        holder.itemView.setOnClickListener { onCityClick(city) }
    }
}
