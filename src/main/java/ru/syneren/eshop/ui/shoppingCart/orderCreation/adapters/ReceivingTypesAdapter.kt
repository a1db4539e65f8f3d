/*
 * Shows each ReceivingField as an inflated RadioButton titled with the item's title and checked
 * when its type equals the selected one. Both setters redraw every row, and a click only reports
 * the type to onReceivingTypeSelect.
 */
package ru.syneren.eshop.ui.shoppingCart.orderCreation.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.RadioButton
import androidx.recyclerview.widget.RecyclerView
import ru.eshop.theox.R
import ru.syneren.eshop.checkout.DeliveryType
import ru.syneren.eshop.checkout.delivery.ReceivingField

/** The receiving types offered in the order form (courier delivery, pickup); one of them is selected. */
class ReceivingTypesAdapter(
    val onReceivingTypeSelect: (DeliveryType) -> Unit
) : RecyclerView.Adapter<ReceivingTypesAdapter.ViewHolder>() {

    private var items: List<ReceivingField> = emptyList()
    private var selectedType: DeliveryType? = null

    fun setItems(items: List<ReceivingField>) {
        // List equality compares the lists element by element, so passing equal items again skips
        // the full redraw.
        if (items != this.items) {
            this.items = items
            notifyDataSetChanged()
        }
    }

    /**
     * The checked mark follows this value, not the click; the owner must call this method after a
     * selection for the other buttons to uncheck.
     */
    fun setSelectedType(type: DeliveryType?) {
        if (type != selectedType) {
            selectedType = type
            notifyDataSetChanged()
        }
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder = ViewHolder(
        LayoutInflater.from(parent.context)
            .inflate(R.layout.shopping_cart_order_creation_receiving_type_item, parent, false) as RadioButton
    )

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(items[position])
    }

    inner class ViewHolder(private val button: RadioButton) : RecyclerView.ViewHolder(button) {

        val adapter: ReceivingTypesAdapter
            get() = this@ReceivingTypesAdapter

        fun bind(item: ReceivingField) {
            button.text = item.title
            button.isChecked = item.type == selectedType
            button.setOnClickListener { onReceivingTypeSelect(item.type) }
        }
    }
}
