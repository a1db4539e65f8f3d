package ru.syneren.eshop

enum class LoyaltyCardType {
    NUMERIC, BAR_CODE, QR_CODE
}
