package ru.syneren.eshop.loyalty3

/** What a presenter hands its loader: a value computed when asked (the loading indicator's property) */
typealias Provider<T> = () -> T

/** A check a presenter makes when asked */
typealias Condition = () -> Boolean

/** The card screen's loading indicator property (as [LoadingShowedReference] is the code screen's) */
internal class LoyaltyInfoLoadingShowedProperty(state: LoyaltyInfoViewState2) {
    /**
     * A bound reference to this state object, so a loader setting it writes isLoadingShowed of
     * this state rather than of a later one.
     */
    val property = state::isLoadingShowed
}

/** The card screen's view state, as its executors name it */
internal val LoyaltyInfoPresenter.loyaltyInfoState: LoyaltyInfoViewState2
    get() = viewState

/** The code screen's view state */
internal val LoyaltyConfirmCodePresenter.state: ConfirmCodeViewState
    get() = viewState
