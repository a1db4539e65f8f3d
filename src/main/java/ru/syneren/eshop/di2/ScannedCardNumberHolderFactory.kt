/*
 * Returns a new ScannedCardNumberHolder on every invoke. It takes no dependencies and does not use
 * the receiver.
 */
package ru.syneren.eshop.di2

import ru.syneren.eshop.di.q
import ru.syneren.eshop.di.a
import ru.syneren.eshop.di.b
import ru.syneren.eshop.loyalty3.ScannedCardNumberHolder

 internal object ScannedCardNumberHolderFactory : (q<out Any>) -> ScannedCardNumberHolder {
     override fun invoke(receiver: q<out Any>) = ScannedCardNumberHolder()
 }
