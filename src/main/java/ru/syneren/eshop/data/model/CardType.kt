/*
 * Names four card brands as enum constants.
 */
package ru.syneren.eshop.data.model

enum class CardBrand {
    MASTER_CARD,
    VISA,
    MAESTRO,
    MIR
}
