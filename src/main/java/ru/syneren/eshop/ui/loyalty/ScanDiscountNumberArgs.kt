/*
 * Navigation args that host a BarcodeScanFragment and serialize through
 * ScanDiscountNumberArgsSerializer.
 */
package ru.syneren.eshop.ui.loyalty

import ru.syneren.eshop.ui.FragmentHost

@kotlinx.serialization.Serializable(with = ScanDiscountNumberArgsSerializer::class) class ScanDiscountNumberArgs : FragmentHost<BarcodeScanFragment>(::BarcodeScanFragment)
