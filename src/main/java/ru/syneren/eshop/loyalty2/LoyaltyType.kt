/*
 * Two loyalty program kinds, written as "dc" or "cloud_loyalty" by LoyaltyTypeSerializer.
 */
package ru.syneren.eshop.loyalty2

enum class LoyaltyType {
    DC,
    CLOUD_LOYALTY
}
