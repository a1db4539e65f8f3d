package ru.syneren.eshop.models.loyalty

import ru.syneren.eshop.loyalty2.CardType
import ru.syneren.eshop.loyalty2.LoyaltyType

/** The loyalty / discount card, as promo/LoyaltyCardStore names it. */
typealias LoyaltyCard = ru.syneren.eshop.loyalty2.LoyaltyCard

/** The card made from its stored row, with the names promo/LoyaltyCardStore gives its fields */
internal fun LoyaltyCard(
    type: LoyaltyType, name: String?, discount: Double?, bonus: Double?, surname: String?, cardNumber: Long?,
    email: String?, phone: String, level: Long?, birthdateMillis: String?, fullName: String?, patronymic: String?,
    futureBonuses: Double?, externalId: String?, gender: Long?, description: String?, cardString: String?,
    cardType: CardType?
) = LoyaltyCard(
    loyaltyType = type, birthdate = birthdateMillis, bonuses = bonus, card = cardNumber, cardString = cardString,
    email = email, externalId = externalId, fullName = fullName, gender = gender, level = level, name = name,
    patronymicName = patronymic, pendingBonuses = futureBonuses, phoneNumber = phone, surname = surname,
    description = description, discount = discount, cardType = cardType
)
