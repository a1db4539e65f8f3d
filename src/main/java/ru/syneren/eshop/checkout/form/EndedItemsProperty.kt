/*
 * Wraps the endedItems list of an OrderCreationViewState as a named PresenterProperty, whose get
 * and set read and write that state directly.
 */
package ru.syneren.eshop.checkout.form

import ru.syneren.eshop.checkout.EndedCatalogItem

internal class EndedItemsProperty(
    private val receiver: OrderCreationViewState
) : PresenterProperty<List<EndedCatalogItem>> {

    override val name = OrderCreationViewState::endedItems.name

    override fun get(): List<EndedCatalogItem> = receiver.endedItems
    override fun set(value: List<EndedCatalogItem>) { receiver.endedItems = value }
}
