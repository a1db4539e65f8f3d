/*
 * Implements OrderCreationViewState by routing each of its five properties through a delegate that
 * the SendOrderPresenter returns from bind. Each delegate is built from a PresenterProperty over
 * the given view state v and a default value. Reads and writes on this object therefore go through
 * whatever s.bind produced. The bindings are made during construction, in the order the fields are
 * declared.
 */
package ru.syneren.eshop.checkout.form

import ru.syneren.eshop.checkout.EndedCatalogItem
import ru.syneren.eshop.entity.shoppingCart.ReceivingType

class OrderCreationStateImpl(
    s: SendOrderPresenter,
    v: OrderCreationViewState
) : OrderCreationViewState {

    /**
     * The defaults passed to bind are UNDEFINED for the receiving type, an empty list for the
     * items, 0f for the price and false for both flags.
     */
    private val receivingTypeDelegate = s.bind(
        ReceivingTypeProperty(v), ReceivingType.UNDEFINED
    )

    private val endedItemsDelegate = s.bind(
        EndedItemsProperty(v), emptyList()
    )

    private val endedTotalPriceDelegate = s.bind(
        EndedTotalPriceProperty(v), 0f
    )

    private val canContinueWithEndedDelegate = s.bind(
        CanContinueWithEndedProperty(v), false
    )

    private val isEndedItemsShowedDelegate = s.bind(
        EndedItemsShowedProperty(v), false
    )

    /**
     * Each accessor hands the delegate this object and a reference to its own property, plus the
     * new value when setting.
     */
    override var endedTotalPrice: Float
        get() = endedTotalPriceDelegate.get(this, OrderCreationStateImpl::endedTotalPrice)
        set(value) {
            endedTotalPriceDelegate.set(this, OrderCreationStateImpl::endedTotalPrice, value)
        }

    override var endedItems: List<EndedCatalogItem>
        get() = endedItemsDelegate.get(this, OrderCreationStateImpl::endedItems)
        set(value) {
            endedItemsDelegate.set(this, OrderCreationStateImpl::endedItems, value)
        }

    override var receivingType: ReceivingType
        get() = receivingTypeDelegate.get(this, OrderCreationStateImpl::receivingType)
        set(value) {
            receivingTypeDelegate.set(this, OrderCreationStateImpl::receivingType, value)
        }

    override var isEndedItemsShowed: Boolean
        get() = isEndedItemsShowedDelegate.get(this, OrderCreationStateImpl::isEndedItemsShowed)
        set(value) {
            isEndedItemsShowedDelegate.set(this, OrderCreationStateImpl::isEndedItemsShowed, value)
        }

    override var canContinueWithEnded: Boolean
        get() = canContinueWithEndedDelegate.get(this, OrderCreationStateImpl::canContinueWithEnded)
        set(value) {
            canContinueWithEndedDelegate.set(this, OrderCreationStateImpl::canContinueWithEnded, value)
        }
}
