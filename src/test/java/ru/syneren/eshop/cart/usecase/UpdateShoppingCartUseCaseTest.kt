/*
 * Runs UpdateShoppingCartUseCase with in-memory stores: the cart store writes into stored and the
 * store handed to UpdateRecommendationsUseCase writes into recommended. Each assertion can
 * therefore see both the cart the use case shows and what it persisted. Every step goes through
 * after(), which sends one command and waits for the resulting cart. JUnit creates a new instance
 * for each test method, so both collections start empty in every test.
 */
package ru.syneren.eshop.cart.usecase

import app.model.MeasureUnit3
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import ru.syneren.eshop.Configuration
import ru.syneren.eshop.cart.CartStorage
import ru.syneren.eshop.catalog.model.CatalogItemWithRemains
import ru.syneren.eshop.checkout.CartItem
import ru.syneren.eshop.checkout.ShoppingCart
import ru.syneren.eshop.domain.catalog.groups.CatalogItemListener
import ru.syneren.eshop.presentation.shoppingCart.OrderDetailsTracker
import ru.syneren.eshop.recommendations.UpdateRecommendationsUseCase
import ru.syneren.eshop.shops.model.ShippingOptions
import ru.syneren.summer.api.observables.WorkContextHolder
import java.io.File

/** The cart's rules (UpdateShoppingCartUseCase): quantities in steps of the item's unit, never below zero, the one-item switch. */
class UpdateShoppingCartUseCaseTest {

    /** `shopping_cart_items`: quantity by catalog item id */
    private val stored = linkedMapOf<String, CartItem>()

    /** `recommendations`: the items that left the cart */
    private val recommended = mutableListOf<String>()

    private fun useCase(canOnlyAddOneItem: Boolean): UpdateShoppingCartUseCase {
        // Reads the app's shipped configuration by a path relative to the working directory, so
        // the test must run from the module directory; only canOnlyAddOneItem is changed for each
        // test.
        val configuration = Json.decodeFromString(Configuration.serializer(), File("src/main/assets/configuration.json").readText())
            .let { it.copy(catalog = it.catalog.copy(canOnlyAddOneItem = canOnlyAddOneItem)) }
        val catalogItems = object : CatalogItemListener { override fun onItem(catalogItem: CatalogItemWithRemains) {} }
        val work = WorkContextHolder(Dispatchers.Unconfined) // each change done when update() returns
        // An updated quantity adds the id to recommended and a removal takes it out, so the list
        // holds items that left the cart and were not added back.
        val recommendations = object : CartStorage {
            override fun getCartItems() = emptyList<CatalogItemWithRemains>()
            override fun removeItem(itemId: String) { recommended.remove(itemId) }
            override fun updateQuantity(itemId: String, quantity: Long) { recommended.add(itemId) }
        }
        // setTitle drops the item by id, and setPrice stores the given Float as the quantity of an
        // item rebuilt by id.
        val cartItems = object : ShippingOptions {
            override val options get() = stored.values.toMutableList()
            override fun setTitle(title: String) { stored.remove(title) }
            override fun setPrice(title: String, price: Float) { stored[title] = CartItem(item(title), price) }
        }
        val analytics = object : OrderDetailsTracker {
            override fun trackPrice(currencyCode: String, country: String, value: Number) {}
            override fun trackQuantity(country: String?, amount: Int, value: Double) {}
            override fun trackAmount(country: String?, value: Double) {}
            override fun flush() {}
        }
        return UpdateShoppingCartUseCase(UpdateRecommendationsUseCase(recommendations, catalogItems, work), cartItems, configuration, catalogItems, analytics, work)
    }

    private fun item(id: String, unit: Float = 1f) = CatalogItemWithRemains(
        id = id, badgeColor = null, badgeText = null, description = null, detailImages = emptyList(), image = null, body = null,
        measure = MeasureUnit3.KG, name = id, price = 100f, unit = unit, remains = emptyList(), attributes = emptyList(),
        selectablePropertyEntries = emptyList(), competitorsInfo = null, isHidden = false, updatedAt = 0
    )

    /**
     * Returns the cart after one command, awaiting entity so the check sees the state that update
     * produced.
     */
    private fun UpdateShoppingCartUseCase.after(command: ShoppingCartCommand): ShoppingCart = runBlocking {
        update(command)
        entity.await()
    }

    @Test
    fun quantityInStepsOfTheUnitNeverBelowZero() {
        val cart = useCase(canOnlyAddOneItem = false)
        val weighed = item("weighed", unit = 0.5f)
        cart.after(IncreaseOrSwitchCatalogItemCommand(weighed, "test"))
        // getItemPrice yields the quantity here: two increases in steps of 0.5 give 0.5 and then
        // 1.
        assertEquals(1f, cart.after(IncreaseOrSwitchCatalogItemCommand(weighed, "test")).getItemPrice("weighed"))
        // One decrease takes one step off: 1 − 0.5 = 0.5, and the store holds the same value.
        assertEquals(0.5f, cart.after(DecreaseCatalogItemCommand(weighed)).getItemPrice("weighed"))
        assertEquals(0.5f, stored.getValue("weighed").quantity)

        // less than a step left: the item leaves the cart (and is recommended), nothing negative is kept
        cart.after(SetCartItemsCommand(listOf(CartItem(weighed, 0.3f))))
        assertEquals(0.3f, stored.getValue("weighed").quantity) // a set quantity is stored as well as shown
        // 0.3 − 0.5 would be −0.2, below zero, so the item is removed from both cart and store and
        // passed to recommendations instead.
        val emptied = cart.after(DecreaseCatalogItemCommand(weighed))
        assertFalse("weighed" in emptied)
        assertFalse("weighed" in stored)
        assertEquals(listOf("weighed"), recommended)

        // an item not in the cart stays out of it
        val other = item("other")
        // Decreasing an item that is not in the cart neither adds it nor stores a zero or negative
        // quantity.
        assertFalse("other" in cart.after(DecreaseCatalogItemCommand(other)))
        assertTrue(stored.isEmpty())
    }

    @Test
    fun oneItemSwitchAddsOneStepOrRemoves() {
        val cart = useCase(canOnlyAddOneItem = true)
        val weighed = item("weighed", unit = 0.5f)
        // With the switch on, an increase adds a single step (0.5) when the item is out of the
        // cart and removes the item when it is in.
        assertEquals(0.5f, cart.after(IncreaseOrSwitchCatalogItemCommand(weighed, "test")).getItemPrice("weighed"))
        assertFalse("weighed" in cart.after(IncreaseOrSwitchCatalogItemCommand(weighed, "test")))
        assertFalse("weighed" in stored)
        assertEquals(listOf("weighed"), recommended)
        // Adding the item back takes it out of recommended again through the store's removeItem.
        assertEquals(0.5f, cart.after(IncreaseOrSwitchCatalogItemCommand(weighed, "test")).getItemPrice("weighed"))
        assertTrue(recommended.isEmpty())
    }
}
