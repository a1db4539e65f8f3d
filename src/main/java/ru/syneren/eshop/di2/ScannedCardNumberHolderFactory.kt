package ru.syneren.eshop.di2

import org.kodein.di.o1.q
import ru.syneren.eshop.loyalty3.ScannedCardNumberHolder

 internal object ScannedCardNumberHolderFactory : (q<out Any>) -> ScannedCardNumberHolder {
     override fun invoke(receiver: q<out Any>) = ScannedCardNumberHolder()
 }
