package ru.syneren.eshop.loyalty3

import org.kodein.di.direct
import org.kodein.di.erased.instance
import ru.syneren.eshop.AppKodein
import ru.syneren.eshop.Configuration
import ru.syneren.eshop.LoyaltyAuthType
import ru.syneren.eshop.loyalty.GetCloudLoyaltyCardHistoryUseCase
import ru.syneren.eshop.loyalty.GetLoyaltyCardUseCase
import ru.syneren.eshop.loyalty.LoyaltyTypeParams
import ru.syneren.eshop.loyalty.PagingParams
import ru.syneren.eshop.loyalty.UnbindDcCardUseCase
import ru.syneren.eshop.loyalty2.LoyaltyCard
import ru.syneren.eshop.presentation.BasePresenter2

/**
 * Presenter for the loyalty info screen
 */
class LoyaltyInfoPresenter(
    private val loyaltyInfoRequest: LoyaltyCard?
) : BasePresenter2<LoyaltyInfoViewState2, LoyaltyInfoViewActions, LoyaltyInfoState, LoyaltyInfoView>() {

    private val configuration by AppKodein.instance<Configuration>()
    private val analyticsSender by AppKodein.instance<LoyaltyInfoAnalytics>()

    override val state: LoyaltyInfoState = LoyaltyInfoState(
        configuration.loyalty.type,
        configuration.company.phone.let {
            when(it.isEmpty()) {
                true -> null
                false -> it
            }
        },
        configuration.displayName
    )

    private val loyaltyCardRequest = AppKodein.direct.instance<GetLoyaltyCardUseCase>()
        .loadingShowedTask(
            { viewState::isLoadingShowed },
            GetLoyaltyCardErrorHandler(this),
            false,
            GetLoyaltyCardExecutor(this)
        )
    private val cloudLoyaltyHistoryRequest = AppKodein.direct.instance<GetCloudLoyaltyCardHistoryUseCase>()
        .loadingShowedTask(
            { viewState::isLoadingShowed },
            CloudLoyaltyCardHistoryErrorHandler(this),
            false,
            CloudLoyaltyCardHistoryExecutor(this)
        )
    private val unbindDcCardRequest =
        requestFromUseCase(AppKodein.direct.instance<UnbindDcCardUseCase>(), UnbindDcCardExecutor(this))


    override fun onCreate() {
        super.onCreate()

        if (loyaltyInfoRequest != null) {
            viewState.loyaltyCard = loyaltyInfoRequest
            if (state.loyaltyType == LoyaltyAuthType.CLOUD_LOYALTY) {
                cloudLoyaltyHistoryRequest(PagingParams())
            }
        } else {
            requestCode()
        }

    }

    fun refreshState() {
        viewActions.hideError()
    }

    fun requestCode() {
        loyaltyCardRequest(LoyaltyTypeParams(configuration.loyalty.type))
    }

    fun unbindDcCard() {
        unbindDcCardRequest()
    }

    override fun newViewState(viewState: LoyaltyInfoViewState2): LoyaltyInfoViewState2 {
        return LoyaltyInfoViewState(this, viewState)
    }
}
