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
import ru.syneren.eshop.presentation.loyalty.LoyaltyCardInfoPresenter
import ru.syneren.eshop.presentation.loyalty.LoyaltyCardInfoPresenterState2
import ru.syneren.eshop.presentation.loyalty.LoyaltyCardInfoState2
import ru.syneren.eshop.presentation.loyalty.LoyaltyCardInfoView
import ru.syneren.eshop.presentation.loyalty.LoyaltyCardInfoViewState2
import ru.syneren.eshop.ui.BaseScreenFragment

class EnterDiscountNumberFragment :
        BaseScreenFragment<LoyaltyCardInfoViewState2,
                LoyaltyCardInfoPresenterState2,
                LoyaltyCardInfoState2,
                LoyaltyCardInfoView,
                LoyaltyCardInfoPresenter,
                LoyaltyCardArgs
                >() {

    override val actions: LoyaltyCardInfoView = ConfirmNavigator(this)
    override val state: LoyaltyCardInfoPresenterState2 = LoyaltyCardInfoPresenterStateImpl()
    override val layoutId = R.layout.loyalty_confirm_phone_fragment
    private val backgroundRes = R.drawable.main_back
    override val serializer: KSerializer<LoyaltyCardArgs> = LoyaltyCardArgs.serializer()

    override fun createPresenter() = LoyaltyCardInfoPresenter(args.phoneNumber)

    override fun createInitialState(): LoyaltyCardInfoViewState2 = LoyaltyCardInfoHolder(this)

    override fun getTitleResId(): Int? = backgroundRes

    override val toolbar: Toolbar
        get() = requireView().findViewById<Toolbar>(ViewIds.toolbar)!!

    override fun setupClickListeners() {
        requireView().findViewById<AppCompatButton>(ViewIds.noMyNumberButton).setOnClickListener(
            RetryClickListener(this))
        requireView().findViewById<TextView>(ViewIds.nextButton).setOnClickListener(
            ConfirmClickListener(this))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
            super.onCreateView(inflater, container, savedInstanceState)
                    .apply { g(true) }
}
