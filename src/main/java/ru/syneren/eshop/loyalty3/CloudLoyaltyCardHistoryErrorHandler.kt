package ru.syneren.eshop.loyalty3

/**
 * Ошибка загрузки истории операций по карте: сообщение об ошибке
 */
internal class CloudLoyaltyCardHistoryErrorHandler(
    private val presenter: LoyaltyInfoPresenter
) : (Throwable) -> Unit {

    /**
     * Every failure, whatever its type, shows the same error.
     */
    override fun invoke(error: Throwable) {
        presenter.view.showError()
    }
}
