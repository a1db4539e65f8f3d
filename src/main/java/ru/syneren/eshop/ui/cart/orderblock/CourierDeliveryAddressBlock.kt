/*
 * Binds a courier delivery address form block made of a city selector, a street address field and,
 * when the payload carries explicit details, apartment, intercom, entrance and floor fields. Each
 * bind copies values and validity from OrderBlocksState into the views. It then wires text edits
 * to per-field callbacks and wires focus loss to onValidatableFieldUsed through FocusLostListener.
 * textWatchers tracks the watcher attached to each edit, so a later bind swaps it instead of
 * stacking another. Both the city view click and selectCity invoke onSelectCityClick.
 */
package ru.syneren.eshop.ui.cart.orderblock

import android.view.View
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import kotlin.reflect.KProperty
import kotlin.reflect.KProperty0
import kotlinx.android.synthetic.main.shopping_cart_order_creation_block_courier_delivery_address.*
import ru.eshop.theox.R
import ru.syneren.eshop.checkout.delivery.CourierDeliveryAddress
import ru.syneren.eshop.checkout.delivery.OrderBlocksState
import ru.syneren.eshop.checkout.delivery.ValidatableField
import ru.syneren.eshop.ui.checkout.orderform.holder.base.BlockDependencies
import ru.syneren.eshop.ui.checkout.orderform.holder.base.TitledBlockViewHolder
import ru.syneren.eshop.ui.checkout.orderform.util.setErrorShown
import ru.syneren.eshop.ui.utils.text.EditTextUtils

/**
 * Each text callback receives the full new text of its field. onValidatableFieldUsed receives the
 * bound state property whose input lost focus, and is internal so FocusLostListener can call it.
 */
internal class CourierDeliveryAddressBlock(
    dependencies: BlockDependencies,
    private val onSelectCityClick: () -> Unit,
    private val onDeliveryAddressChange: (String) -> Unit,
    private val onApartmentChange: (String) -> Unit,
    private val onIntercomNumberChange: (String) -> Unit,
    private val onEntranceChange: (String) -> Unit,
    private val onFloorChange: (String) -> Unit,
    internal val onValidatableFieldUsed: (KProperty<*>) -> Unit
) : TitledBlockViewHolder<CourierDeliveryAddress>(
    R.layout.shopping_cart_order_creation_block_courier_delivery_address,
    dependencies
) {

    // called by OrderSubmitClickListener
    internal fun selectCity() = onSelectCityClick()

    /**
     * Keyed by edit view instance, with one entry per bound edit; bindTextField replaces the entry
     * so earlier watchers stop firing after a rebind.
     */
    private val textWatchers = mutableMapOf<TextInputEditText, AfterTextChangedWatcher>()

    override fun bind(payload: CourierDeliveryAddress, model: OrderBlocksState) {
        super.bind(payload, model)

        cityView.run {
            // Hidden with zero or one delivery city, for example a list of one leaves nothing to
            // choose, and shown with two or more.
            visibility = when {
                model.deliveryCities.size <= 1 -> View.GONE
                else -> View.VISIBLE
            }

            placeholder = payload.getCity().placeholder
            // Null when no delivery city is selected.
            text = model.selectedDeliveryCity?.name
            // The error flag is the inverse of the model's validity for the selected city
            // property.
            setError(!model.isFieldValid(model::selectedDeliveryCity))
            // Replaces any click listener set by an earlier bind.
            setOnClickListener { onSelectCityClick.invoke() }
        }

        // The street address field is bound on every call, whether or not explicit details exist.
        bindTextField(
            model = model,
            property = model::deliveryAddress,
            placeholder = payload.getAddress(),
            layout = addressLayout,
            edit = addressEdit,
            onChange = onDeliveryAddressChange
        )

        // The four explicit fields are bound only when getExplicit() returns non-null; otherwise
        // they are left untouched and hidden below.
        payload.getExplicit()?.let { courierAddressExplicit ->
            bindTextField(
                model = model,
                property = model::apartment,
                placeholder = courierAddressExplicit.apartment,
                layout = apartmentLayout,
                edit = apartmentEdit,
                onChange = onApartmentChange
            )

            bindTextField(
                model = model,
                property = model::intercomNumber,
                placeholder = courierAddressExplicit.intercomNumber,
                layout = intercomNumberLayout,
                edit = intercomNumberEdit,
                onChange = onIntercomNumberChange
            )

            bindTextField(
                model = model,
                property = model::entrance,
                placeholder = courierAddressExplicit.entrance,
                layout = entranceLayout,
                edit = entranceEdit,
                onChange = onEntranceChange
            )

            bindTextField(
                model = model,
                property = model::floor,
                placeholder = courierAddressExplicit.floor,
                layout = floorLayout,
                edit = floorEdit,
                onChange = onFloorChange
            )
        }

        // Holds a View visibility constant, not a boolean, and is applied to all four explicit
        // layouts at once.
        val isExplicitGroupVisible = if (payload.getExplicit() != null) {
            View.VISIBLE
        } else {
            View.GONE
        }

        apartmentLayout.visibility = isExplicitGroupVisible
        intercomNumberLayout.visibility = isExplicitGroupVisible
        entranceLayout.visibility = isExplicitGroupVisible
        floorLayout.visibility = isExplicitGroupVisible
    }

    /**
     * Steps run in order: drop the old watcher, write the model value, show the error state, then
     * attach a new watcher. Because no watcher is attached while the model value is written, that
     * write is not reported back through onChange.
     */
    private fun bindTextField(
        model: OrderBlocksState,
        property: KProperty0<String>,
        placeholder: ValidatableField,
        layout: TextInputLayout,
        edit: TextInputEditText,
        onChange: (String) -> Unit
    ) {
        layout.hint = placeholder.placeholder
        // Removes the watcher tracked for this edit, which is null on the first bind of this edit.
        textWatchers.remove(edit)?.let { edit.removeTextChangedListener(it) }
        EditTextUtils.updateText(edit, property.get())
        // Shows an error when the model reports the property invalid.
        layout.setErrorShown(!model.isFieldValid(property))
        val watcher = AfterTextChangedWatcher(onChange)
        textWatchers[edit] = watcher
        edit.addTextChangedListener(watcher)
        // Replaces the focus listener on each bind, so only the latest property is reported when
        // focus leaves the field.
        edit.onFocusChangeListener = FocusLostListener(this, property)
    }
}
