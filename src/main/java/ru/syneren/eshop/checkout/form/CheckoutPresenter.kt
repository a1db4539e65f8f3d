/*
 * Runs the order form around one state value, formState. The loader runs once on the first attach;
 * onOrderCreationLoaded stores the document, fills in the cities, cashback and saved address, sets
 * the receiving type and preselects cities. Each selection handler stores its value, clears the
 * choices that depend on it and refills the next dialog: a city leads to its shops or dates, a
 * shop to its dates, a date to its times. Every change passes through updateForm, which recomputes
 * the required field names before the setter pushes the state to an attached view.
 */
package ru.syneren.eshop.checkout.form

import kotlin.reflect.KProperty
import org.kodein.di.direct
import org.kodein.di.generic.instance
import org.kodein.di.generic.instanceOrNull
import ru.syneren.eshop.AppKodein
import ru.syneren.eshop.Configuration
import ru.syneren.eshop.cart.usecase.OrderCreationAction
import ru.syneren.eshop.checkout.DeliveryType
import ru.syneren.eshop.checkout.ReceivingTime
import ru.syneren.eshop.checkout.ShopWithRelations
import ru.syneren.eshop.checkout.delivery.ContactFieldType
import ru.syneren.eshop.checkout.delivery.FormField
import ru.syneren.eshop.checkout.delivery.OrderBlocksState
import ru.syneren.eshop.checkout.delivery.OrderCreation
import ru.syneren.eshop.checkout.delivery.OrderCreationBlock
import ru.syneren.eshop.checkout.delivery.ReceivingTypesBlock
import ru.syneren.eshop.cityselection.CitySelectionPresenter
import ru.syneren.eshop.cityselection.GenericSelectionPresenter
import ru.syneren.eshop.cityselection.SelectionPresenter
import ru.syneren.eshop.cityselection.SelectionViewState
import ru.syneren.eshop.favorites.storage.SessionStorage
import ru.syneren.eshop.favorites.switchmaps.City
import ru.syneren.eshop.presentation.BasePresenter2
import ru.syneren.eshop.presentation.load
import ru.syneren.eshop.receivingtime.CustomString
import ru.syneren.eshop.receivingtime.Day
import ru.syneren.eshop.receivingtime.ReceivingDate
import ru.syneren.eshop.shops.model.ShopFields

/**
 * The order form (OrderCreationFragment): loads the order creation document with the receiving options
 * ([OrderCreationAction]: document "orderCreation", the cities and shops with their receiving dates, the cashback),
 * shows the blocks the document configures for the chosen way of receiving (courier delivery or pickup), keeps what
 * the user enters and chooses in [formState] and checks it (see [OrderBlocksState]). The city, shop, date and time
 * are chosen in dialogs, each with its own selection presenter; the pickup city and the delivery city are kept for
 * the next order. A valid form goes to [mediator], which checks the pickup shop's remains and sends the order.
 */
class CheckoutPresenter : BasePresenter2<OrderFormState, OrderFormatter, InitialState, PaymentOrderActions>() {

    /**
     * Resolved from the app's Kodein container on first access.
     */
    private val configuration: Configuration by AppKodein.kodein.instance()

    /** The cities chosen last time: [SessionStorage.city] for pickup, [SessionStorage.selectedCity] for delivery. */
    private val cityStorage: SessionStorage? by lazy { AppKodein.kodein.direct.instanceOrNull<SessionStorage>() }

    /** The pickup shop and the delivery address of the last order (CheckoutStorage). */
    private val checkoutStorage: ShopFields? by lazy { AppKodein.kodein.direct.instanceOrNull<ShopFields>() }

    /**
     * This is read on each access. The call button is visible only when the company's order phone
     * number is not empty.
     */
    override val initialState: InitialState
        get() = InitialState(
            canAddOnlyOneItem = configuration.catalog.canOnlyAddOneItem,
            isCallVisible = configuration.company.orderPhoneNumber.isNotEmpty()
        )

    /**
     * This is null until the loader finishes. While it is null, the blocks, required fields,
     * payment types and selection lists all come out empty.
     */
    private var orderCreation: OrderCreation? = null

    /** What the user entered and chose, and which fields are checked. */
    var formState: OrderBlocksState = OrderBlocksState(
        receivingType = DeliveryType.UNDEFINED,
        userName = "",
        userPhone = "",
        userEmail = "",
        receiverName = "",
        receiverPhone = "",
        receiverEmail = "",
        comment = "",
        pickupCities = emptyList(),
        selectedPickupCity = null,
        deliveryCities = emptyList(),
        selectedDeliveryCity = null,
        deliveryAddress = "",
        apartment = "",
        intercomNumber = "",
        entrance = "",
        floor = "",
        selectedDeliveryDate = null,
        selectedDeliveryTime = null,
        isDeliveryReceivingByAnotherPerson = false,
        selectedPickupShop = null,
        selectedPickupDate = null,
        selectedPickupTime = null,
        isPickupReceivingByAnotherPerson = false,
        requiredFieldNames = emptyList(),
        cashBack = null
    )
        /**
         * Each new value is pushed to the view if one is attached; otherwise onViewAttached sends
         * the latest value later. The setter is private, so other classes change the form only
         * through this class's methods.
         */
        private set(value) {
            field = value
            if (isViewAttached) viewState.blocksState = value
        }

    /** The blocks of the form for the chosen way of receiving, in their order on the screen. */
    private var blocks: List<OrderCreationBlock> = emptyList()
        set(value) {
            field = value
            // Follows the same push-or-wait rule as formState.
            if (isViewAttached) viewState.blocks = value
        }

    /**
     * Each selection presenter calls back its on…Selected handler when a value is picked. The
     * handlers form a chain: city, then shop (for pickup), then date, then time.
     */
    val deliveryCitiesPresenter = CitySelectionPresenter(null) { onDeliveryCitySelected(it) }
    val pickupCitiesPresenter = CitySelectionPresenter(null) { onPickupCitySelected(it) }
    val pickupShopsPresenter = GenericSelectionPresenter<ShopWithRelations>(null) { onPickupShopSelected(it) }
    val deliveryDatesPresenter = GenericSelectionPresenter<ReceivingDate>(null) { onDeliveryDateSelected(it) }
    val deliveryTimesPresenter = GenericSelectionPresenter<ReceivingTime>(null) { onDeliveryTimeSelected(it) }
    val pickupDatesPresenter = GenericSelectionPresenter<ReceivingDate>(null) { onPickupDateSelected(it) }
    val pickupTimesPresenter = GenericSelectionPresenter<ReceivingTime>(null) { onPickupTimeSelected(it) }

    /**
     * Lists all seven selectors, so onDestroy and onBackPressed reach each one.
     */
    private val selectors: List<SelectionPresenter<*, *>> = listOf(
        deliveryCitiesPresenter, pickupCitiesPresenter, pickupShopsPresenter,
        deliveryDatesPresenter, deliveryTimesPresenter, pickupDatesPresenter, pickupTimesPresenter
    )

    /** Checks the remains of a pickup order's shop, asks for the payment method and sends the order. */
    val mediator = OrderCreationPresenter(
        getPaymentTypes = { orderCreation?.configuration?.paymentTypes?.get(formState.receivingType).orEmpty() },
        getOrderFields = OrderFieldsProvider(this),
        setSendingOrder = SendingOrderSetter(this),
        selectShop = { pickupShopsPresenter.onSelectorClicked() }
    )

    /**
     * Shows the loading indicator while OrderCreationAction runs, then passes the awaited result
     * to onOrderCreationLoaded.
     */
    private val orderCreationLoader = executor(
        AppKodein.kodein.direct.instance<OrderCreationAction>(),
        onStart = { viewState.isLoading = true },
        onFinish = { viewState.isLoading = false }
    ) { deferred, _ ->
        onOrderCreationLoaded(deferred.await())
    }

    /**
     * Loads only on the first attach; later attaches just send the stored state again through
     * onViewAttached.
     */
    override fun onFirstViewAttach() {
        orderCreationLoader.load()
    }

    /**
     * Sends again the state that was kept while no view was attached, because the formState and
     * blocks setters only push to an attached view.
     */
    override fun onViewAttached() {
        viewState.blocksState = formState
        viewState.blocks = blocks
    }

    /**
     * The selectors and the mediator belong to this presenter, so they are destroyed along with
     * it.
     */
    override fun onDestroy() {
        selectors.forEach { it.destroy() }
        mediator.destroy()
    }

    /**
     * A back press first closes any open selection dialog, tried in list order, and then the
     * mediator's ended-items dialog. any stops at the first one that closes. A result of true
     * means the press was used up.
     */
    override fun onBackPressed(): Boolean =
        selectors.any { it.isViewAttached && it.closeDialogIfShown() } ||
            (mediator.isViewAttached && mediator.closeEndedItemsIfShown())

    private fun onOrderCreationLoaded(result: OrderCreation) {
        // The document is stored first, because setReceivingType, updateForm and the selection
        // handlers below all read orderCreation.
        orderCreation = result
        val delivery = result.receivingInfo.delivery
        val pickup = result.receivingInfo.pickup
        formState = formState.copy(
            deliveryCities = delivery.cityList,
            pickupCities = pickup.cityList,
            cashBack = result.cashBack
        )
        // The delivery address fields saved from the last order fill the form; any saved part that
        // is null becomes an empty string.
        checkoutStorage?.let { saved ->
            formState = formState.copy(
                deliveryAddress = saved.deliveryAddress.orEmpty(),
                apartment = saved.apartment.orEmpty(),
                intercomNumber = saved.intercomNumber.orEmpty(),
                entrance = saved.entrance.orEmpty(),
                floor = saved.floor.orEmpty()
            )
        }
        // If exactly one real receiving type is offered, it is chosen; with several or none, the
        // current type (UNDEFINED at first) stays. For example, [UNDEFINED, PICKUP] gives PICKUP.
        // setReceivingType is called either way, so the blocks always get set.
        val receivingTypes = result.configuration.blocks.receivingTypes.types.filter { it != DeliveryType.UNDEFINED }
        setReceivingType(receivingTypes.singleOrNull() ?: formState.receivingType)

        // the city of the last order, or the only one offered
        val deliveryCity = delivery.cityList.singleOrNull()
            ?: cityStorage?.selectedCity?.takeIf { it in delivery.cityList }
        // show does nothing while the dialog's view is not attached. The handler call below still
        // stores the city and refills its dates.
        deliveryCitiesPresenter.show(delivery.cityList, deliveryCity)
        // Picking the preselected city runs the same chain as a user's choice would.
        deliveryCity?.let { onDeliveryCitySelected(it) }

        // When there is a single pickup city it wins over the stored one; a stored city is used
        // only if it is still offered.
        val pickupCity = pickup.cityList.singleOrNull()
            ?: cityStorage?.city?.takeIf { it in pickup.cityList }
        pickupCitiesPresenter.show(pickup.cityList, pickupCity)
        pickupCity?.let { onPickupCitySelected(it) }
    }

    // ------------------------------------------------------------------ the way of receiving and the selections

    fun setReceivingType(receivingType: DeliveryType) {
        updateForm { it.copy(receivingType = receivingType) }
        // The blocks are the document's blocks for this receiving type; they are empty before the
        // document has loaded.
        blocks = orderCreation?.configuration?.blocks?.getBlocksFor(receivingType).orEmpty()
    }

    private fun onDeliveryCitySelected(city: City) {
        // Stores the city for the next order, and clears the date and time, which belonged to the
        // previous city.
        cityStorage?.selectedCity = city
        updateForm { it.copy(selectedDeliveryCity = city, selectedDeliveryDate = null, selectedDeliveryTime = null) }
        // Dates are looked up with the city's id as the receiving code. Times stay empty until a
        // date is picked.
        val dates = orderCreation?.receivingInfo?.first4ByReceivingCode(city.id)?.receivingDates.orEmpty()
        deliveryDatesPresenter.show(dates, null)
        deliveryTimesPresenter.show(emptyList(), null)
    }

    private fun onPickupCitySelected(city: City) {
        cityStorage?.city = city
        updateForm {
            it.copy(selectedPickupCity = city, selectedPickupShop = null, selectedPickupDate = null, selectedPickupTime = null)
        }
        val shops = orderCreation?.receivingInfo?.shops(city.id).orEmpty()
        // The only shop is chosen if there is just one; otherwise the last order's shop is chosen
        // if it is in this city (matched by id); otherwise none.
        val shop = shops.singleOrNull() ?: checkoutStorage?.pickupShop?.let { saved -> shops.find { it.id == saved.id } }
        pickupShopsPresenter.show(shops, shop)
        pickupDatesPresenter.show(emptyList(), null)
        pickupTimesPresenter.show(emptyList(), null)
        // Choosing the shop fills in the pickup dates.
        shop?.let { onPickupShopSelected(it) }
    }

    private fun onPickupShopSelected(shop: ShopWithRelations) {
        updateForm { it.copy(selectedPickupShop = shop, selectedPickupDate = null, selectedPickupTime = null) }
        pickupDatesPresenter.show(orderCreation?.receivingInfo?.datesAndTimesForShop(shop.id).orEmpty(), null)
        pickupTimesPresenter.show(emptyList(), null)
    }

    private fun onDeliveryDateSelected(date: ReceivingDate) {
        updateForm { it.copy(selectedDeliveryDate = date, selectedDeliveryTime = null) }
        // Only a Day carries times, so any other ReceivingDate leaves the time list empty.
        deliveryTimesPresenter.show((date as? Day)?.times.orEmpty(), null)
    }

    private fun onDeliveryTimeSelected(time: ReceivingTime) {
        updateForm { it.copy(selectedDeliveryTime = time) }
    }

    private fun onPickupDateSelected(date: ReceivingDate) {
        updateForm { it.copy(selectedPickupDate = date, selectedPickupTime = null) }
        // Works the same way as for delivery: only a Day offers times.
        pickupTimesPresenter.show((date as? Day)?.times.orEmpty(), null)
    }

    private fun onPickupTimeSelected(time: ReceivingTime) {
        updateForm { it.copy(selectedPickupTime = time) }
    }

    /** The courier delivery is received by another person (the receiver's fields are asked for). */
    fun setDeliveryEnabled(byAnotherPerson: Boolean) {
        updateForm { it.copy(isDeliveryReceivingByAnotherPerson = byAnotherPerson) }
    }

    /** The pickup order is received by another person (the receiver's fields are asked for). */
    fun setReceiverEnabled(byAnotherPerson: Boolean) {
        updateForm { it.copy(isPickupReceivingByAnotherPerson = byAnotherPerson) }
    }

    // ------------------------------------------------------------------ the typed fields

    fun setUserName(name: String) = updateForm { it.copy(userName = name) }

    fun setUserPhone(phone: String) = updateForm { it.copy(userPhone = phone) }

    fun setUserEmail(email: String) = updateForm { it.copy(userEmail = email) }

    fun setReceiverName(name: String) = updateForm { it.copy(receiverName = name) }

    fun setReceiverPhone(phone: String) = updateForm { it.copy(receiverPhone = phone) }

    fun setReceiverEmail(email: String) = updateForm { it.copy(receiverEmail = email) }

    var comment: String
        get() = formState.comment
        set(value) = updateForm { it.copy(comment = value) }

    var deliveryAddress: String
        get() = formState.deliveryAddress
        set(value) = updateForm { it.copy(deliveryAddress = value) }

    var apartment: String
        get() = formState.apartment
        set(value) = updateForm { it.copy(apartment = value) }

    var intercomNumber: String
        get() = formState.intercomNumber
        set(value) = updateForm { it.copy(intercomNumber = value) }

    var entrance: String
        get() = formState.entrance
        set(value) = updateForm { it.copy(entrance = value) }

    var floor: String
        get() = formState.floor
        set(value) = updateForm { it.copy(floor = value) }

    // ------------------------------------------------------------------ checks and the order

    /** The user has left [field]: from now on it is checked and its error shown. */
    fun markFieldInvalid(field: KProperty<*>) {
        // Fields are keyed by property name; for example, OrderBlocksState::userPhone becomes
        // "userPhone", the same name that requiredFieldNames uses.
        updateForm { it.copy(validationAllowedFieldNames = it.validationAllowedFieldNames + field.name) }
    }

    /** A click on a field that needs [fields] filled in first: they are checked and their block is scrolled to. */
    fun updateFields(blockWeight: Int, fields: List<KProperty<*>>) {
        // blockWeight is not used. The scroll goes to the first block that getVisibleBlocks
        // returns.
        updateForm { state -> state.copy(validationAllowedFieldNames = state.validationAllowedFieldNames + fields.map { it.name }) }
        scrollToInvalidBlock()
    }

    /** The order button: every field is checked; a valid form goes on to the remains check and the sending. */
    fun onOrderClick() {
        // All checks are turned on before the steps below read formState.
        updateForm { it.markFullyValidated().withValidFieldsOnly() }
        // If no receiving type is chosen, the form scrolls to the receiving types block and stops
        // there. If the form has no such block, the field checks decide instead.
        if (formState.receivingType == DeliveryType.UNDEFINED) {
            val receivingTypesBlock = blocks.indexOfFirst { it is ReceivingTypesBlock }
            if (receivingTypesBlock >= 0) {
                view.scrollToBlock(receivingTypesBlock)
                return
            }
        }
        // Stops at the first block with a problem; only a form that passes is saved and passed on.
        if (scrollToInvalidBlock()) return
        saveForNextOrder()
        // The mediator gets the pickup shop only for a pickup order; a courier delivery passes
        // null.
        mediator.onDeliveryTimeSelected(formState.selectedPickupShop.takeIf { formState.receivingType == DeliveryType.PICKUP })
    }

    /** The menu's call button: the order phone of the document, else the company's. */
    fun callPhone() {
        // If the document's phone number is empty, the company's number is used; if that is empty
        // too, nothing is dialed.
        val phone = orderCreation?.configuration?.orderPhoneNumber?.takeIf { it.isNotEmpty() }
            ?: configuration.company.orderPhoneNumber
        if (phone.isNotEmpty()) view.callPhone(phone)
    }

    /** The chosen pickup shop or the typed delivery address is offered again next time. */
    private fun saveForNextOrder() {
        // Nothing is saved without storage. Pickup saves only the shop and delivery saves only the
        // address fields, so each keeps the other type's last values.
        val storage = checkoutStorage ?: return
        when (formState.receivingType) {
            DeliveryType.PICKUP -> storage.pickupShop = formState.selectedPickupShop
            DeliveryType.COURIER_DELIVERY -> {
                storage.deliveryAddress = formState.deliveryAddress
                storage.apartment = formState.apartment
                storage.intercomNumber = formState.intercomNumber
                storage.entrance = formState.entrance
                storage.floor = formState.floor
            }
            DeliveryType.UNDEFINED -> Unit
        }
    }

    private fun scrollToInvalidBlock(): Boolean {
        // Scrolls to the first block that getVisibleBlocks returns, found by its index in blocks;
        // returns false when it returns none.
        val block = formState.getVisibleBlocks(blocks).firstOrNull() ?: return false
        view.scrollToBlock(blocks.indexOf(block))
        return true
    }

    private fun updateForm(change: (OrderBlocksState) -> OrderBlocksState) {
        // Every change goes through here, so requiredFieldNames is recomputed from the new state
        // before the setter pushes it to the view. For example, switching to PICKUP adds
        // selectedPickupCity and selectedPickupShop.
        val state = change(formState)
        formState = state.copy(requiredFieldNames = requiredFieldNames(state))
    }

    /** The fields the document requires for the chosen way of receiving. */
    private fun requiredFieldNames(state: OrderBlocksState): List<String> {
        // Before the document has loaded, no field is required.
        val blocks = orderCreation?.configuration?.blocks ?: return emptyList()
        val names = mutableListOf<String>()
        blocks.contacts?.fields?.requiredNames(
            OrderBlocksState::userName, OrderBlocksState::userPhone, OrderBlocksState::userEmail
        )?.let { names += it }
        when (state.receivingType) {
            DeliveryType.COURIER_DELIVERY -> {
                names += OrderBlocksState::selectedDeliveryCity.name
                blocks.courierDeliveryAddress?.let { block ->
                    if (block.getAddress().isRequired) names += OrderBlocksState::deliveryAddress.name
                    block.getExplicit()?.let { explicit ->
                        if (explicit.apartment.isRequired) names += OrderBlocksState::apartment.name
                        if (explicit.intercomNumber.isRequired) names += OrderBlocksState::intercomNumber.name
                        if (explicit.entrance.isRequired) names += OrderBlocksState::entrance.name
                        if (explicit.floor.isRequired) names += OrderBlocksState::floor.name
                    }
                }
                blocks.courierDeliveryConditions?.let { block ->
                    if (block.day != null) names += OrderBlocksState::selectedDeliveryDate.name
                    // A CustomString date offers no time list, so the time is required only when
                    // the block has a time and the chosen date is something else.
                    if (block.time != null && state.selectedDeliveryDate !is CustomString) {
                        names += OrderBlocksState::selectedDeliveryTime.name
                    }
                    // The receiver's fields are required only while another person receives the
                    // order.
                    if (state.isDeliveryReceivingByAnotherPerson) block.details?.fields?.receiverNames()?.let { names += it }
                }
            }
            DeliveryType.PICKUP -> {
                names += OrderBlocksState::selectedPickupCity.name
                names += OrderBlocksState::selectedPickupShop.name
                blocks.pickupConditions?.let { block ->
                    if (block.day != null) names += OrderBlocksState::selectedPickupDate.name
                    if (block.time != null && state.selectedPickupDate !is CustomString) {
                        names += OrderBlocksState::selectedPickupTime.name
                    }
                    if (state.isPickupReceivingByAnotherPerson) block.details?.fields?.receiverNames()?.let { names += it }
                }
            }
            DeliveryType.UNDEFINED -> Unit
        }
        // The comment's requirement applies to every receiving type, UNDEFINED included.
        if (blocks.additionalInfo?.comment?.isRequired == true) names += OrderBlocksState::comment.name
        return names
    }

    private fun List<FormField>.receiverNames() = requiredNames(
        OrderBlocksState::receiverName, OrderBlocksState::receiverPhone, OrderBlocksState::receiverEmail
    )

    private fun List<FormField>.requiredNames(
        name: KProperty<*>,
        phone: KProperty<*>,
        email: KProperty<*>
    ): List<String> = filter { it.isRequired }.map {
        when (it.type) {
            ContactFieldType.NAME -> name.name
            ContactFieldType.PHONE -> phone.name
            ContactFieldType.EMAIL -> email.name
        }
    }

    /** Offers [values] in the selection dialog with [selected] chosen (once the dialog's view is there). */
    private fun <T, V : SelectionViewState<T>> SelectionPresenter<T, V>.show(values: List<T>, selected: T?) {
        // Before the dialog's view is attached this does nothing, and the values are not kept for
        // later.
        if (!isViewAttached) return
        showValues(values)
        viewState.selectedValue = selected
    }
}
