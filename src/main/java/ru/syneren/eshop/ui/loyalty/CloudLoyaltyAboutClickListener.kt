package ru.syneren.eshop.ui.loyalty

/**
 * Кнопка "О программе лояльности" на карте: страница программы лояльности
 */
internal class CloudLoyaltyAboutClickListener(private val owner: LoyaltyCardInfoFragment) : () -> Unit {

    /**
     * Goes through the presenter's view rather than calling the fragment directly.
     */
    override fun invoke() {
        owner.presenter.view.openLink()
    }
}

/** The same button on a discount card */
internal typealias DiscountCardAboutClickListener = CloudLoyaltyAboutClickListener
