package ru.syneren.eshop.loyalty3

import app.model.CloudLoyaltyHistory
import ru.syneren.eshop.loyalty2.LoyaltyCard

/**
 * Состояние экрана карты лояльности, которое хранит презентер: после пересоздания вью оно показывается снова
 */
internal class LoyaltyInfoViewState(
    presenter: LoyaltyInfoPresenter,
    delegate: LoyaltyInfoViewState2
) : LoyaltyInfoViewState2 {
    /**
     * Each value is kept in the presenter under its name, so a reattached view gets the last
     * history, card and loading flag; null and false are the values before the first write.
     */
    override var loyaltyCardHistory: List<CloudLoyaltyHistory>? by presenter.bindProperty(delegate::loyaltyCardHistory, null)
    override var loyaltyCard: LoyaltyCard? by presenter.bindProperty(delegate::loyaltyCard, null)
    override var isLoadingShowed: Boolean by presenter.bindProperty(delegate::isLoadingShowed, false)
}
