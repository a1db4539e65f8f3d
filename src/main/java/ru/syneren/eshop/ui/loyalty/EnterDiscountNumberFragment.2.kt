/*
 * Builds the card-mask screen by handing its factory methods to BaseScreenFragment: a navigator,
 * an empty view contract, a view-state holder and a presenter seeded from the decoded arguments.
 * The arguments are decoded with the CardMaskArgs serializer, and the presenter reads their
 * cardMask. After the views exist, initViews attaches two click listeners, each given this
 * fragment. The listeners and other classes in this module can reach the presenter and router
 * through the internal accessors.
 */
package ru.syneren.eshop.ui.loyalty

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.Toolbar
import kotlinx.serialization.KSerializer
import ru.eshop.theox.R
import ru.syneren.eshop.ViewIds
import ru.syneren.eshop.loyalty3.CardMaskPresenter as LoyaltyCardInfoPresenter
import ru.syneren.eshop.loyalty3.CardMaskPresenterState as LoyaltyCardInfoPresenterState2
import ru.syneren.eshop.loyalty3.CardMaskState as LoyaltyCardInfoState2
import ru.syneren.eshop.loyalty3.CardMaskView as LoyaltyCardInfoView
import ru.syneren.eshop.loyalty3.CardMaskViewState as LoyaltyCardInfoViewState2
import ru.syneren.eshop.ui.BaseScreenFragment

class EnterDiscountNumberFragment :
        BaseScreenFragment<LoyaltyCardInfoViewState2,
                LoyaltyCardInfoPresenterState2,
                LoyaltyCardInfoState2,
                LoyaltyCardInfoView,
                LoyaltyCardInfoPresenter,
                CardMaskArgs
                >() {

    override fun createRouter(): LoyaltyCardInfoView = DiscountNavigator(this)
    override fun createViewMethods(): LoyaltyCardInfoPresenterState2 = EmptyScanContract()
    override val layoutId = R.layout.loyalty_confirm_phone_fragment
    private val backgroundRes = R.drawable.main_back
    override val serializer: KSerializer<CardMaskArgs> = CardMaskArgs.serializer()

    // The presenter takes the card mask from the screen arguments, so the arguments must already
    // be decoded whenever the base class calls this factory.
    override fun createPresenter() = LoyaltyCardInfoPresenter(args.cardMask)

    override fun createViewState(): LoyaltyCardInfoViewState2 = CardMaskHolder(this)

    // The back icon is the main_back drawable held in backgroundRes, not a separate navigation
    // icon.
    override val backIconRes: Int? get() = backgroundRes

    // These accessors are internal so that classes in this module can reach the presenter and
    // router.
    internal val presenter: LoyaltyCardInfoPresenter
        get() = getPresenter()

    internal fun getScreen() = router

    override fun onViewDestroyed() {}

    // requireView throws if the view is not created yet, so this getter is only valid while the
    // fragment's view is alive.
    override val toolbar: Toolbar
        get() = requireView().findViewById<Toolbar>(ViewIds.toolbar)!!

    override fun initViews() {
        requireView().findViewById<AppCompatButton>(ViewIds.noMyNumberButton).setOnClickListener(
            RetryClickListener(this))
        requireView().findViewById<TextView>(ViewIds.nextButton).setOnClickListener(
            ConfirmClickListener(this))
    }

    // The options menu is enabled on the view the base class already inflated.
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
            super.onCreateView(inflater, container, savedInstanceState)
                    .apply { setHasOptionsMenu(true) }
}
