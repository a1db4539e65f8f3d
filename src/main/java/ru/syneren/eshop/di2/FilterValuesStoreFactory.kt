package ru.syneren.eshop.di2

import org.kodein.di.o1.q
import ru.syneren.eshop.presentation.catalog.FilterValuesStore

 internal object FilterValuesStoreFactory : (q<out Any>) -> FilterValuesStore {
     override fun invoke(receiver: q<out Any>) = FilterValuesStore()
 }
