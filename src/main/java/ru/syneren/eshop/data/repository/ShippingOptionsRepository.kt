package ru.syneren.eshop.data.repository

import kotlinx.serialization.json.Json
import ru.syneren.eshop.AppModules
import ru.syneren.eshop.checkout.CartItem
import ru.syneren.eshop.shops.model.ShippingOptions

/** The shopping cart: its items and quantities (`shopping_cart_items` joined with `catalog_items`); [context] is the app database. */
class ShippingOptionsRepository(
    private val context: AppModules,
    private val json: Json
) : ShippingOptions {

    /**
     * Builds a fresh list from a new query on every read, so changes to the list never reach the
     * database.
     */
    override val options: MutableList<CartItem>
        get() = context.ordersFeature.selectAllWithCatalogItems().executeAsList().mapTo(mutableListOf()) {
            CartItem(
                catalogItemOf(json, it.id, it.productName, it.body, it.description, it.price, it.imageUrl,
                    it.badgeText, it.badgeColor, it.unit, it.attributes, it.detailImageUrls, it.remains,
                    it.competitorsInfo, it.measure, it.selectableProperties, it.hidden, it.updatedAt),
                it.quantity.toFloat()
            )
        }

    /** Takes the item [title] (a catalog item id) out of the cart. */
    override fun setTitle(title: String) {
        // Removes the item's cart row whatever its quantity.
        context.ordersFeature.deleteById(title)
    }

    /** Sets the quantity [price] of the item [title] (a catalog item id) in the cart. */
    override fun setPrice(title: String, price: Float) {
        // The Float is widened to Double; for example, 0.1f is stored as 0.10000000149011612, not
        // 0.1.
        context.ordersFeature.updateQuantity(title, price.toDouble())
    }
}
