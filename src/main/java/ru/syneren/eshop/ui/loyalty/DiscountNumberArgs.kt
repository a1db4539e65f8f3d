package ru.syneren.eshop.ui.loyalty

import kotlinx.serialization.Serializable
import ru.syneren.eshop.ui.FragmentHost

/**
 * Arguments of the screen where the discount card number is typed or scanned ([ScanDiscountNumberFragment])
 */
@Serializable(with = DiscountNumberArgsSerializer::class)
class DiscountNumberArgs : FragmentHost<ScanDiscountNumberFragment>(::ScanDiscountNumberFragment) {
    override fun toString(): String = "Args()"
}
