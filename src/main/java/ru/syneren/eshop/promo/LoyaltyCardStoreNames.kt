package ru.syneren.eshop.promo

import ru.syneren.eshop.data.OrderDraft
import ru.syneren.eshop.data.LoyaltyCard as StoredLoyaltyCard
import ru.syneren.eshop.loyalty2.LoyaltyCard

/*
 * LoyaltyCardStore names the card's fields, the stored row's columns and the loyalty_card query's parameters
 * otherwise than the card (loyalty2.LoyaltyCard), the row (data.LoyaltyCard) and the query (OrderDraft) declare them.
 */

internal val LoyaltyCard.type get() = loyaltyType
/**
 * These getters only rename. Each value passes through unchanged, nullability included.
 */
internal val LoyaltyCard.bonus get() = bonuses
internal val LoyaltyCard.futureBonuses get() = pendingBonuses
internal val LoyaltyCard.cardNumber get() = card
internal val LoyaltyCard.phone get() = phoneNumber
internal val LoyaltyCard.patronymic get() = patronymicName
/**
 * The value is returned as stored; no unit conversion is done here.
 */
internal val LoyaltyCard.birthdateMillis get() = birthdate

/**
 * The stored row has its own renames, separate from the card's above. The receiver type decides
 * which one applies.
 */
internal val StoredLoyaltyCard.type get() = loyaltyType
internal val StoredLoyaltyCard.phone get() = phoneNumber
/**
 * cardString is a separate column from the Long cardNumber that update takes.
 */
internal val StoredLoyaltyCard.cardString get() = cardNumberString

/** INSERT OR REPLACE of the one stored card, its columns in the order LoyaltyCardStore gives them */
internal fun OrderDraft.update(
    type: String, name: String?, bonuses: Double?, surname: String?, discount: Double?, pendingBonuses: Double?,
    cardString: String?, cardNumber: Long?, email: String?, phone: String, fullName: String?, patronymicName: String?,
    externalId: String?, gender: Long?, level: Long?, birthdate: String?, description: String?, cardType: String?
) = update(
    type, phone, cardNumber, cardString, bonuses, pendingBonuses, discount, fullName, surname, name, patronymicName,
    birthdate, email, externalId, gender, level, description, cardType
)
