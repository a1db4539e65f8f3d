/*
 * Answers the adapter's isChanged question for each checkout form block, keying blocks by their
 * runtime class. isChanged builds three checkers around this validator and the old and new
 * OrderBlocksState, then picks which state properties to pass based on the block's type. Blocks
 * that depend on a selection run that selection through the combined checker first, and only then
 * pass their detail fields to the changes checker, returning false as soon as the first step
 * fails. The two internal helpers pass their state pair and fields unchanged to the inherited
 * hasChangedBy and hasChangedProperties.
 */
package ru.syneren.eshop.ui.checkout.orderform

import kotlin.reflect.KClass
import kotlin.reflect.KProperty1

import ru.syneren.eshop.checkout.delivery.AdditionalInfo
import ru.syneren.eshop.checkout.delivery.CashBackBlock
import ru.syneren.eshop.checkout.delivery.ContactsBlock
import ru.syneren.eshop.checkout.delivery.CourierDeliveryAddress
import ru.syneren.eshop.checkout.delivery.DeliveryConditions
import ru.syneren.eshop.checkout.delivery.EmptyBlock
import ru.syneren.eshop.checkout.delivery.EmptyPrompt
import ru.syneren.eshop.checkout.delivery.LicenceAgreement
import ru.syneren.eshop.checkout.delivery.OrderBlocksState
import ru.syneren.eshop.checkout.delivery.OrderCreationBlock2
import ru.syneren.eshop.checkout.delivery.PickupAddress
import ru.syneren.eshop.checkout.delivery.PickupConditions
import ru.syneren.eshop.checkout.delivery.Prompt
import ru.syneren.eshop.checkout.delivery.ReceivingTypesBlock
import ru.syneren.eshop.ui.checkout.orderform.state.PickupStateAdapter
import ru.syneren.eshop.ui.checkout.orderform.state.PickupStatesHolder

/**
 * Реализация [PickupStateAdapter] для [OrderCreationBlock2] и [OrderBlocksState]. Отвечает за
 * возможности показа определенных элементов в зависимости от данных, содержащихся в стейте.
 */
class CheckoutItemValidator(statesHolder: PickupStatesHolder) :
    PickupStateAdapter<OrderCreationBlock2, KClass<*>>(statesHolder) {

    /**
     * The key is the block's runtime class, so two instances of one block type share a key, for
     * example any two PickupAddress values.
     */
    override fun getKey(item: OrderCreationBlock2): KClass<out OrderCreationBlock2> =
        item::class

    override fun isChanged(
        item: OrderCreationBlock2,
        oldState: OrderBlocksState?,
        newState: OrderBlocksState
    ): Boolean {

        // All three checkers are rebuilt on every call from this validator and the same state
        // pair, so nothing is carried between calls; the nullable oldState is handed to them as
        // is.
        val strictValidator = ValidationPredicate(this@CheckoutItemValidator, oldState, newState)
        val changesValidator = ValidityCheck(this@CheckoutItemValidator, oldState, newState)
        // Wraps the two checkers above; it is used only for the first step of the
        // selection-dependent branches below.
        val combinedValidator = CombinedValidityCheck(strictValidator, changesValidator)

        // Every branch yields a Boolean. Block types not listed here, as well as EmptyPrompt,
        // EmptyBlock, Prompt, CashBackBlock and LicenceAgreement, return true without reading
        // either state.
        return when (item) {
            is ReceivingTypesBlock -> {
                // Only the receiving type is checked for this block, and only with the strict
                // checker.
                strictValidator.checkProperties(ReceivingTypeProperty)
            }

            is PickupAddress -> {
                combinedValidator.checkProperties(
                    SelectedPickupCityProperty,
                    SelectedPickupShopProperty
                )
            }

            is DeliveryConditions -> {
                // First step: if the city, date, time or by-another-person selection fails the
                // combined check, the receiver fields are never checked and the result is false.
                if (!combinedValidator.checkProperties(
                        SelectedDeliveryCityMatchProperty,
                        SelectedDeliveryDateProperty,
                        SelectedDeliveryTimeProperty,
                        ByAnotherPersonProperty
                    )
                ) false
                else {
                    // Reached only after the combined check passed, so the result here depends
                    // only on the three receiver fields.
                    changesValidator.checkProperties(
                        ReceiverNameProperty,
                        ReceiverPhoneProperty,
                        ReceiverEmailProperty
                    )
                }
            }

            is PickupConditions -> {
                // Same two-step shape as DeliveryConditions, using the pickup-side city, shop,
                // date, time and by-another-person properties.
                if (!combinedValidator.checkProperties(
                        SelectedPickupCityProperty2,
                        SelectedPickupShopProperty2,
                        SelectedPickupDateProperty,
                        SelectedPickupTimeProperty,
                        PickupByAnotherPersonProperty
                    )
                ) false
                else {
                    // Reached only after the first step passed; the result is the changes check
                    // over the receiver's name, phone and email accessors.
                    changesValidator.checkProperties(
                        ReceiverNameProperty2,
                        ReceiverPhoneProperty2,
                        ReceiverEmailAccessor
                    )
                }
            }

            is EmptyPrompt -> true

            is CourierDeliveryAddress -> {

                // SelectedDeliveryCityCheckProperty refers to
                // OrderBlocksState::selectedDeliveryCity, so the city goes through the combined
                // check here and through the changes check again below.
                val rulesCombined = combinedValidator.checkProperties(
                    SelectedDeliveryCityCheckProperty
                )

                // A failing city check returns false without checking any address field.
                if (!rulesCombined) false

                else {
                    // Address details are checked only with the changes checker;
                    // SelectedDeliveryCityProperty refers to the same selectedDeliveryCity field
                    // as the first step.
                    val rulesChanges = changesValidator.checkProperties(
                        SelectedDeliveryCityProperty,
                        DeliveryAddressProperty,
                        ApartmentProperty,
                        IntercomNumberProperty,
                        EntranceProperty,
                        FloorProperty
                    )
                    rulesChanges
                }
            }

            is ContactsBlock -> changesValidator.checkProperties(
                UserNameProperty,
                UserPhoneProperty,
                UserEmailProperty
            )

            is AdditionalInfo -> changesValidator.checkProperties(CommentProperty)

            is EmptyBlock,
            is Prompt,
            is CashBackBlock,
            is LicenceAgreement -> true
            // OrderCreationBlock is not sealed: no other blocks are made
            else -> true
        }
    }

    // true when the given values are the same in both states
    internal fun checkLambdaRules(
        oldState: OrderBlocksState?,
        newState: OrderBlocksState,
        vararg fields: (OrderBlocksState) -> Any?
    ): Boolean = hasChangedBy(oldState, newState, *fields)

    // true when the given fields have the same validity in both states
    internal fun checkPropertyRules(
        oldState: OrderBlocksState?,
        newState: OrderBlocksState,
        vararg properties: KProperty1<OrderBlocksState, *>
    ): Boolean = hasChangedProperties(oldState, newState, *properties)
}
