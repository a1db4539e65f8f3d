/*
 * Shows the loyalty card: a card passed in is shown directly, and for CLOUD_LOYALTY its history is
 * loaded too; otherwise the card is fetched for the configured auth type. Fetches go through
 * loadingShowedTask, which toggles isLoadingShowed, hands results to an executor and sends any
 * failure other than cancellation to an error handler before rethrowing it. Unbinding uses a plain
 * request with no loading indicator, and the invoke operators let these executors be called like
 * functions.
 */
package ru.syneren.eshop.loyalty3

import org.kodein.di.direct
import org.kodein.di.generic.instance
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
import ru.syneren.summer.api.UseCase
import kotlin.reflect.KMutableProperty0
import kotlinx.coroutines.CancellationException

/**
 * Presenter for the loyalty info screen
 */
class LoyaltyInfoPresenter(
    private val loyaltyInfoRequest: LoyaltyCard?
) : BasePresenter2<LoyaltyInfoViewState2, LoyaltyInfoViewActions, LoyaltyInfoState, LoyaltyInfoView>() {

    private val configuration by AppKodein.instance<Configuration>()
    internal val analyticsSender by AppKodein.instance<LoyaltyInfoAnalytics>()

    /**
     * An empty order phone number is stored as null.
     */
    override val initialState: LoyaltyInfoState = LoyaltyInfoState(
        configuration.loyalty.cardAuthType,
        configuration.company.orderPhoneNumber.let {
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
            if (initialState.loyaltyType == LoyaltyAuthType.CLOUD_LOYALTY) {
                // History is loaded with default paging parameters.
                cloudLoyaltyHistoryRequest(PagingParams())
            }
        } else {
            requestCode()
        }

    }

    fun refreshState() {
        // It only hides the error and issues no new request.
        view.hideError()
    }

    fun requestCode() {
        // The auth type comes from configuration, not from initialState.loyaltyType.
        loyaltyCardRequest(LoyaltyTypeParams(configuration.loyalty.cardAuthType))
    }

    fun unbindDcCard() {
        unbindDcCardRequest()
    }

    override fun createViewState(viewState: LoyaltyInfoViewState2): LoyaltyInfoViewState2 {
        return LoyaltyInfoViewState(this, viewState)
    }

    /**
     * Загрузка с индикатором [isLoadingShowing]: результат получает [executor], ошибки (после него) - [errorHandler]
     */
    private fun <TEntity, TParams> UseCase<TEntity, TParams>.loadingShowedTask(
        isLoadingShowing: () -> KMutableProperty0<Boolean>,
        errorHandler: ((Throwable) -> Unit)?,
        handleErrors: Boolean,
        executor: Executor<TEntity, TParams>
    ): ru.syneren.eshop.presentation.Executor<TEntity, TParams> =
        loader(this, isLoadingShowing, errors = handleErrors) { deferred, params ->
            try {
                // The handler sees any exception other than cancellation thrown by the executor
                // call.
                executor(deferred, params)
            } catch (e: CancellationException) {
                // Cancellation skips the error handler, so a cancelled load is not reported as an
                // error.
                throw e
            } catch (e: Throwable) {
                errorHandler?.invoke(e)
                // Rethrowing passes the failure on to loader, which was given handleErrors as its
                // errors flag.
                throw e
            }
        }

    /**
     * Запрос без индикатора загрузки: результат получает [executor]
     */
    private fun <TEntity, TParams> requestFromUseCase(
        useCase: UseCase<TEntity, TParams>,
        executor: Executor<TEntity, TParams>
    ): ru.syneren.eshop.presentation.Executor<TEntity, TParams> =
        this.executor(useCase) { deferred, params -> executor(deferred, params) }

    /**
     * Forwards to execute so that an executor field can be called like a function.
     */
    private operator fun <TEntity, TParams> ru.syneren.eshop.presentation.Executor<TEntity, TParams>.invoke(params: TParams) {
        execute(params)
    }

    /**
     * Lets executors with Unit parameters be called with no arguments, as unbindDcCard does.
     */
    private operator fun <TEntity> ru.syneren.eshop.presentation.Executor<TEntity, Unit>.invoke() {
        execute(Unit)
    }
}
