/*
 * After each delay, decrements a positive timerValue and restarts the timer, or tells the view the
 * timer is done once it reaches zero; starting from 3 that gives three decrements, then done.
 */
package ru.syneren.eshop.loyalty3

import kotlinx.coroutines.Deferred
import ru.syneren.eshop.di2.DelayParams

internal class UpdateRemainingTimeExecutor(
        private val presenter: LoyaltyConfirmCodePresenter
) : Executor<Unit, DelayParams> {

    override suspend fun invoke(data: Deferred<Unit>, result: DelayParams) {
        data.await()
        if (presenter.viewState.timerValue > 0) {
            presenter.viewState.timerValue -= 1
            presenter.startTimer()
        } else {
            presenter.view.showCodeTimerDone()
        }
    }
}
