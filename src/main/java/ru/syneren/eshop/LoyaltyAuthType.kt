/*
 * Enumerates three loyalty authorization types: card number, phone and cloud loyalty.
 */
package ru.syneren.eshop

enum class LoyaltyAuthType {
  CARD_NUMBER, PHONE, CLOUD_LOYALTY
}
