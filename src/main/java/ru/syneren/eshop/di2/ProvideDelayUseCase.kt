package ru.syneren.eshop.di2

import org.kodein.di.o1.q

internal object ProvideDelayUseCase : Function1<q<out Any>, DelayUseCase> {
    override fun invoke(p1: q<out Any>): DelayUseCase = DelayUseCase()
}
