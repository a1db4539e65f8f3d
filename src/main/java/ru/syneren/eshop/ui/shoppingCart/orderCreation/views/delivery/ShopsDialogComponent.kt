package ru.syneren.eshop.ui.shoppingCart.orderCreation.views.delivery

import androidx.recyclerview.widget.RecyclerView
import kotlin.reflect.KProperty0
import ru.eshop.theox.R
import ru.syneren.eshop.ViewIds
import ru.syneren.eshop.checkout.ShopWithRelations
import ru.syneren.eshop.cityselection.GenericSelectionPresenter
import ru.syneren.eshop.ui.ItemDiffCallback

/** The dialog that selects the pickup shop of the chosen city; a shop is shown by its address. */
class ShopsDialogComponent(
    presenterProperty: KProperty0<GenericSelectionPresenter<ShopWithRelations>>,
) : GenericOrderSelectorDialogComponent<ShopWithRelations>(
    presenterProperty,
    { shop -> shop.address ?: shop.name },
    ItemDiffCallback<ShopWithRelations> { a, b -> a.id == b.id },
) {

    // The layout must contain the view that itemsView looks up.
    override fun getLayoutRes(): Int =
        R.layout.shopping_cart_order_creation_shops_dialog

    // Use only while the dialog view exists. A missing container or shopsView throws a
    // NullPointerException.
    override val itemsView: RecyclerView
        get() = containerView!!.findViewById<RecyclerView>(ViewIds.shopsView)!!
}
