package ru.syneren.eshop.checkout

enum class CardType {
    MASTER_CARD,
    VISA,
    MAESTRO,
    MIR
}
