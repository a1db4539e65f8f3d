/*
 * Declares the read-only set of loyalty card fields; only the phone number and loyalty type are
 * non-null, and every other field may be absent.
 */
package ru.syneren.eshop.data

interface LoyaltyCard {
    val bonuses: Double?
    val birthdate: String?
    val fullName: String?
    val surname: String?
    val name: String?
    val patronymicName: String?
    val phoneNumber: String
    val loyaltyType: String
    val cardNumber: Long?
    val cardNumberString: String?
    val pendingBonuses: Double?
    val discount: Double?
    val email: String?
    val externalId: String?
    val gender: Long?
    val level: Long?
    val description: String?
    val cardType: String?
}
