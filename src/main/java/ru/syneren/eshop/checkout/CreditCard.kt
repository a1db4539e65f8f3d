/*
 * Holds a saved card's binding id, expiry, optional type and masked number; the empty companion
 * lets extensions be declared on it.
 */
package ru.syneren.eshop.checkout

data class CreditCard(
    val bindingId: String,
    val expiryDate: String,
    val type: CardType?,
    val maskedPan: String
) {
    companion object
}
