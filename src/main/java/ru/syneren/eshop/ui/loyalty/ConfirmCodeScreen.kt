/*
 * Serializable screen key that hosts ScanDiscountNumberFragment, built through
 * NewInstanceReference.
 */
package ru.syneren.eshop.ui.loyalty

import kotlinx.serialization.Serializable
import ru.syneren.eshop.ui.FragmentHost

@Serializable
class ConfirmCodeScreen : FragmentHost<ScanDiscountNumberFragment>(NewInstanceReference)
