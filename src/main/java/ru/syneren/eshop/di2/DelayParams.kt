/*
 * Carries the wait time, in milliseconds, that DelayUseCase hands to delay.
 */
package ru.syneren.eshop.di2

data class DelayParams(
    val delay: Long
) {
    override fun toString(): String = "Params(delay=$delay)"
}
