package ru.syneren.eshop.di2

import org.kodein.di.o1.q
import ru.syneren.eshop.presentation.catalog.SelectedFiltersHolder

internal object ProvideSelectedFiltersHolder : Function1<q<out Any>, SelectedFiltersHolder> {
    override fun invoke(p1: q<out Any>): SelectedFiltersHolder = SelectedFiltersHolder()
}
