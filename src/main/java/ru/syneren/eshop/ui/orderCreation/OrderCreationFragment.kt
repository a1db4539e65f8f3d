/*
 * Drives the checkout form screen, where the user picks pickup or courier delivery, a city, shop,
 * date and time, and enters buyer and receiver contacts. Every edit in the form adapter is
 * forwarded to the CheckoutPresenter, either through lambdas or through small callback objects
 * that hold this fragment. Pop-up selectors and the order buttons are built as separate screen
 * features, each bound to one sub-presenter. One router instance is shared by the base screen and
 * the order buttons component.
 */
package ru.syneren.eshop.ui.orderCreation

import android.app.ProgressDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.SimpleItemAnimator
import kotlinx.android.synthetic.main.shopping_cart_order_creation_fragment.*
import kotlinx.serialization.KSerializer
import ru.eshop.theox.R
import ru.syneren.eshop.checkout.DeliveryType
import ru.syneren.eshop.checkout.form.CheckoutPresenter
import ru.syneren.eshop.checkout.form.InitialState
import ru.syneren.eshop.checkout.form.OrderFormState
import ru.syneren.eshop.checkout.form.OrderFormatter
import ru.syneren.eshop.checkout.form.PaymentOrderActions
import ru.syneren.eshop.ui.BaseScreenFragment
import ru.syneren.eshop.ui.BaseScreenView
import ru.syneren.eshop.ui.checkout.orderform.CheckoutItemValidator
import ru.syneren.eshop.ui.checkout.orderform.OrderFormAdapter
import ru.syneren.eshop.ui.checkout.orderform.state.PickupStatesHolder
import ru.syneren.eshop.ui.shoppingCart.orderCreation.views.OrderButtonsComponent
import ru.syneren.eshop.ui.shoppingCart.orderCreation.views.delivery.CitiesDialogComponent
import ru.syneren.eshop.ui.shoppingCart.orderCreation.views.delivery.ReceivingDatesDialogComponent
import ru.syneren.eshop.ui.shoppingCart.orderCreation.views.delivery.ShopsDialogComponent
import ru.syneren.eshop.ui.shoppingCart.orderCreation.views.delivery.TimesDialogComponent

class OrderCreationFragment :
    BaseScreenFragment<OrderFormState, OrderFormatter, InitialState, PaymentOrderActions, CheckoutPresenter, OrderCreationArgs>() {
    internal var progressDialog: ProgressDialog? = null
    private var isProgressShown = false

    /**
     * The state holder is created first because the adapter and its validator must share this same
     * instance, so that validation sees the same block state the adapter renders.
     */
    override fun initViews() {
        blocksStateHolder = PickupStatesHolder()

        blocksAdapter = OrderFormAdapter(
            { receivingType -> presenter.setReceivingType(receivingType) },
            OpenFirstSelectorAction(this),
            OpenSecondSelectorAction(this),
            PresenterCityCallback(this),
            PresenterPhoneCallback(this),
            PresenterDeliveryCallback(this),
            PresenterDateCallback(this),
            PresenterTimeCallback(this),
            OpenThirdSelectorAction(this),
            OpenFourthSelectorAction(this),
            OpenFifthSelectorAction(this),
            { presenter.setDeliveryEnabled(it) },
            { presenter.pickupDatesPresenter.onSelectorClicked() },
            { presenter.pickupTimesPresenter.onSelectorClicked() },
            { presenter.setReceiverEnabled(it) },
            { index, fields -> presenter.updateFields(index, fields) },
            { name -> presenter.setUserName(name) },
            { phone -> presenter.setUserPhone(phone) },
            { email -> presenter.setUserEmail(email) },
            { name -> presenter.setReceiverName(name) },
            { phone -> presenter.setReceiverPhone(phone) },
            { email -> presenter.setReceiverEmail(email) },
            PresenterStringCallbackA(this),
            PresenterRefreshAction(this),
            PresenterValueCallback(this),
            blocksStateHolder,
            CheckoutItemValidator(blocksStateHolder)
        )
        blocksView.adapter = blocksAdapter
        (blocksView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
    }

    /**
     * Set only in initViews; reading either field before that throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var blocksAdapter: OrderFormAdapter
    internal lateinit var blocksStateHolder: PickupStatesHolder

    /**
     * Resolved through the base screen each time it is read, so it must not be used before the
     * base class has created the presenter.
     */
    internal val presenter: CheckoutPresenter get() = getPresenter()

    override fun onViewDestroyed() {}

    /**
     * Two city dialogs exist, one per receiving mode, and the date and time dialogs are paired by
     * DeliveryType so courier and pickup selections stay apart. The context!! calls throw if the
     * fragment is not attached when this runs.
     */
    override fun createFeatures(): List<BaseScreenView<*, *, *, *, *>> {
        return listOfNotNull(
            CitiesDialogComponent(presenter::deliveryCitiesPresenter),
            CitiesDialogComponent(presenter::pickupCitiesPresenter),
            ShopsDialogComponent(presenter::pickupShopsPresenter),
            ReceivingDatesDialogComponent(presenter::deliveryDatesPresenter, DeliveryType.COURIER_DELIVERY, context!!),
            TimesDialogComponent(presenter::deliveryTimesPresenter, DeliveryType.COURIER_DELIVERY),
            ReceivingDatesDialogComponent(presenter::pickupDatesPresenter, DeliveryType.PICKUP, context!!),
            TimesDialogComponent(presenter::pickupTimesPresenter, DeliveryType.PICKUP),
            OrderButtonsComponent(presenter.mediator, dataListener)
        )
    }

    override val layoutId: Int = R.layout.shopping_cart_order_creation_fragment

    override val toolbar: Toolbar? get() = view?.findViewById(R.id.toolbar)

    override val isHomeButtonVisible: Boolean get() = isProgressShown

    override val serializer: KSerializer<OrderCreationArgs> = OrderCreationArgs.serializer()

    /**
     * This same instance is returned by createRouter and handed to OrderButtonsComponent, so both
     * send navigation through one object.
     */
    private val dataListener = OrderCreationRouter(this)
    private val fieldListener = OrderCreationFormatter(this)

    override fun createPresenter(): CheckoutPresenter = CheckoutPresenter()

    override fun createViewState(): OrderFormState = OrderCreationView(this)

    override fun createRouter(): PaymentOrderActions = dataListener

    override fun createViewMethods(): OrderFormatter = fieldListener

    /**
     * Returning true marks the call action as handled; any other item falls back to the base
     * handling.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.call -> {
                presenter.callPhone()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        // Without this the fragment is never asked for options, and the call item would never
        // appear.
        setHasOptionsMenu(true)
        return view
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.shopping_cart_order_creation, menu)
        val callItem = menu.findItem(R.id.call)
        // The call item is shown or hidden once, from the initial screen state, whenever the menu
        // is built.
        callItem.isVisible = initialState.isCallVisible
        super.onCreateOptionsMenu(menu, inflater)
    }

    override val backIconRes: Int? = R.drawable.main_back
}
