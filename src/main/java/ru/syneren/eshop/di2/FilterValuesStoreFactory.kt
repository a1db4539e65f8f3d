/*
 * Returns a new FilterValuesStore on every invoke without using the receiver.
 */
package ru.syneren.eshop.di2

import ru.syneren.eshop.di.q
import ru.syneren.eshop.di.a
import ru.syneren.eshop.di.b
import ru.syneren.eshop.presentation.catalog.FilterValuesStore

 internal object FilterValuesStoreFactory : (q<out Any>) -> FilterValuesStore {
     override fun invoke(receiver: q<out Any>) = FilterValuesStore()
 }
