/*
 * Creates a new DelayUseCase on every call, with no constructor arguments.
 */
package ru.syneren.eshop.di2

import ru.syneren.eshop.di.q
import ru.syneren.eshop.di.a
import ru.syneren.eshop.di.b

internal object ProvideDelayUseCase : Function1<q<out Any>, DelayUseCase> {
    override fun invoke(p1: q<out Any>): DelayUseCase = DelayUseCase()
}
