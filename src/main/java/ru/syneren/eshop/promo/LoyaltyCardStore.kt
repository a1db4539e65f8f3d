/*
 * Holds a single loyalty card through the catalogFeature queries. save writes every field with an
 * update, get reads exactly one row and maps it back, and remove resets the stored card. Both
 * enums are kept as strings.
 */
package ru.syneren.eshop.promo

import ru.syneren.eshop.AppModules
import ru.syneren.eshop.data.LoyaltyCard as StoredLoyaltyCard
import ru.syneren.eshop.loyalty.dao.LoyaltyCardDao
import ru.syneren.eshop.loyalty2.CardType
import ru.syneren.eshop.models.loyalty.LoyaltyCard
import ru.syneren.eshop.loyalty2.LoyaltyType

class LoyaltyCardStore(
    private val database: AppModules,
) : LoyaltyCardDao {

    /**
     * Any type other than "cloud_loyalty" becomes DC, including "dc" and unknown strings. An
     * unknown cardType string becomes null.
     */
    private fun StoredLoyaltyCard.toLoyaltyCard(): LoyaltyCard {
        return LoyaltyCard(
            type = when (type) {
                "cloud_loyalty" -> LoyaltyType.CLOUD_LOYALTY
                else -> LoyaltyType.DC
            },

            name = name,
            discount = discount,
            bonus = bonuses,
            surname = surname,
            cardNumber = cardNumber,
            email = email,
            phone = phone,
            level = level,
            birthdateMillis = birthdate,
            fullName = fullName,
            patronymic = patronymicName,
            futureBonuses = pendingBonuses,
            externalId = externalId,
            gender = gender,
            description = description,
            cardString = cardString,
            cardType = when (cardType) {
                "discount" -> CardType.DISCOUNT
                "bonus" -> CardType.BONUS
                else -> null
            }
        )
    }

    /**
     * Both whens are expressions and must cover every enum value, so a new LoyaltyType or CardType
     * value will not compile until it gets a string here. For example, saving cardType BONUS
     * writes "bonus", which get maps back to BONUS. A null cardType is written as null and read
     * back as null.
     */
    override fun save(loyaltyCard: LoyaltyCard) {
        database.catalogFeature.update(
            when (loyaltyCard.type) {
                LoyaltyType.DC -> "dc"

                LoyaltyType.CLOUD_LOYALTY -> "cloud_loyalty"
            },
            loyaltyCard.name,
            loyaltyCard.bonus,
            loyaltyCard.surname,
            loyaltyCard.discount,
            loyaltyCard.futureBonuses,
            loyaltyCard.cardString,
            loyaltyCard.cardNumber,
            loyaltyCard.email,
            loyaltyCard.phone,
            loyaltyCard.fullName,
            loyaltyCard.patronymic,
            loyaltyCard.externalId,
            loyaltyCard.gender,
            loyaltyCard.level,
            loyaltyCard.birthdateMillis,
            loyaltyCard.description,
            when (loyaltyCard.cardType) {
                CardType.DISCOUNT -> "discount"
                CardType.BONUS -> "bonus"
                null -> null
            }
        )
    }

    override fun get(): LoyaltyCard {
        // executeAsOne throws if the query returns no row or more than one, so get relies on
        // exactly one stored card row.
        return database.catalogFeature.get().executeAsOne().toLoyaltyCard()
    }

    override fun remove() {
        database.catalogFeature.reset()
    }
}
