package ru.syneren.eshop.loyalty3

/**
 * Состояние экрана ввода кода из СМС, которое хранит презентер: после пересоздания вью оно показывается снова
 */
internal class CodeEntryState(
    presenter: LoyaltyConfirmCodePresenter,
    delegate: ConfirmCodeViewState
) : ConfirmCodeViewState {
    /**
     * The defaults hold until the presenter sets a value: no loading, code not valid, timer 0.
     */
    override var isLoadingShowed: Boolean by presenter.bindProperty(delegate::isLoadingShowed, false)
    override var isCodeValid: Boolean by presenter.bindProperty(delegate::isCodeValid, false)
    override var timerValue: Long by presenter.bindProperty(delegate::timerValue, 0L)
}
