/*
 * Flattens per-city remains into one RecyclerView list, placing a city header before that city's
 * shop rows. setRemains sorts the cities by name, builds the Item list and triggers a full rebind.
 * getItemViewType reports each Item's viewType, which onCreateViewHolder maps to a header or row
 * holder. onBindViewHolder then fills that holder from the matching Item. Each row shows the shop
 * address, work hours, price and a phrase for the remaining quantity.
 */
package ru.syneren.eshop.ui.catalog.remains.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import kotlinx.android.extensions.LayoutContainer
import ru.eshop.theox.R
import ru.syneren.eshop.ViewIds
import ru.syneren.eshop.catalog.model.RemainsInCity
import ru.syneren.eshop.ui.format
import ru.syneren.eshop.ui.utils.HoursFormatter
import ru.syneren.eshop.ui.utils.price.PriceFormatter

class CatalogItemRemainsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var items: List<Item> = listOf()

    private fun setItems(items: List<Item>) {
        this.items = items
        notifyDataSetChanged()
    }

    fun setRemains(remainsByCities: List<RemainsInCity>) {
        // Example: city B with two shops and city A with one shop give Header A, row, Header B,
        // row, row, five items in all. sortedWith is stable, so equal names keep their input
        // order. A city with no remains still gets a header.
        val groupedByCityRemains = remainsByCities.sortedWith(CityComparator())
        items = mutableListOf<Item>().apply {
            groupedByCityRemains.forEach {
                val city = it.city
                val remains = it.remains
                val catalogItemWithRemains = it.catalogItem
                addAll(
                    listOf<Item>(
                        HeaderItem(
                            city = city
                        )
                    )
                            + remains.map {
                        RegularItem(
                            it.first, it.second, catalogItemWithRemains
                        )
                    }
                )
            }
        }

        // items is already assigned above. This call assigns it again and then calls
        // notifyDataSetChanged, so the whole list rebinds.
        setItems(items)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        return items[position].viewType
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (viewType) {
            0 -> HeaderViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.catalog_remains_header_item, parent, false)
            )
            1 ->
                RegularViewHolder(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.catalog_remains_regular_item, parent, false)
                )
            else -> throw AssertionError("viewType can not be $viewType")
        }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        // These casts rely on each holder having been created from the same item's viewType, so
        // each holder gets the Item subclass it was built for.
        when (holder) {
            is HeaderViewHolder -> {
                holder.bind(item as HeaderItem)
            }
            is RegularViewHolder -> {
                holder.bind(item as RegularItem)
            }
        }
    }

    inner class HeaderViewHolder(override val containerView: View) :
        RecyclerView.ViewHolder(containerView), LayoutContainer {
        fun bind(item: HeaderItem) {
            containerView.findViewById<TextView>(ViewIds.cityNameView).text = item.city.name
        }
    }

    inner class RegularViewHolder(
        override val containerView: View
    ) : RecyclerView.ViewHolder(containerView), LayoutContainer {
        fun bind(item: RegularItem) {
            containerView.findViewById<TextView>(ViewIds.addressView).text = item.shop.address
            // A null workTimes shows the shop-not-working string instead of formatted hours.
            val workHours = item.shop.workTimes?.let(HoursFormatter::format)
                ?: containerView.context.getString(R.string.catalog_shopNotWorking)
            containerView.findViewById<TextView>(ViewIds.workTimeView).text = workHours
            // A null price sets the text to null, so the price view shows nothing.
            containerView.findViewById<TextView>(ViewIds.priceView).text =
                item.remains.price?.toFloat()?.let { price ->
                    PriceFormatter.format(
                        price,
                        item.catalogItem.unit,
                        item.catalogItem.measure,
                        containerView.context
                    )
                }
            // A missing count is treated as zero.
            val remainsCount = item.remains.count?.toInt() ?: 0
            val measureFormat =
                item.catalogItem.measure.format(containerView.context, remainsCount.toFloat())
            // Counts above 10 use the more-than-ten phrase with only the measure, so 12 yields
            // that phrase. A count of 10 or 0 prints the number itself through
            // catalog_remainFormat.
            val remainsText = if (remainsCount > 10) containerView.context.getString(
                R.string.catalog_remainFormatMoreThanTen,
                measureFormat
            ) else containerView.context.getString(
                R.string.catalog_remainFormat,
                remainsCount,
                measureFormat
            )
            containerView.findViewById<TextView>(ViewIds.remainView).text =
                remainsText
        }

    }
}
