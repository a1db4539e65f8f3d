/*
 * Builds a LoadingShowedReference over the confirm-code presenter's state on each invoke call.
 */
package ru.syneren.eshop.loyalty3

internal class LoadingShowedProvider(
        private val presenter: LoyaltyConfirmCodePresenter
) : Provider<LoadingShowedReference> {

    override fun invoke() = LoadingShowedReference(presenter.state)
}
