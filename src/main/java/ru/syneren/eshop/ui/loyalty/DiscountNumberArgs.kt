package ru.syneren.eshop.ui.loyalty

/**
 * Arguments of the screen where the discount card number is typed or scanned ([ScanDiscountNumberFragment])
 */
typealias DiscountNumberArgs = ConfirmCodeScreen
