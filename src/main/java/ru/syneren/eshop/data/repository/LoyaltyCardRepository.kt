package ru.syneren.eshop.data.repository

import ru.syneren.eshop.AppModules
import ru.syneren.eshop.loyalty.dao.LoyaltyCardDao
import ru.syneren.eshop.loyalty2.CardType
import ru.syneren.eshop.loyalty2.LoyaltyCard
import ru.syneren.eshop.loyalty2.LoyaltyType

/** The user's loyalty / discount card (`loyalty_card`, one row); [cartContext] is the app database. */
class LoyaltyCardRepository(
    private val cartContext: AppModules
) : LoyaltyCardDao {

    override fun save(card: LoyaltyCard) {
        // OrderDraft.update takes the columns of loyalty_card in their order
        cartContext.catalogFeature.update(
            when (card.loyaltyType) {
                LoyaltyType.DC -> "dc"
                LoyaltyType.CLOUD_LOYALTY -> "cloud_loyalty"
            },
            card.phoneNumber,
            card.card,
            card.cardString,
            card.bonuses,
            card.pendingBonuses,
            card.discount,
            card.fullName,
            card.surname,
            card.name,
            card.patronymicName,
            card.birthdate,
            card.email,
            card.externalId,
            card.gender,
            card.level,
            card.description,
            when (card.cardType) {
                CardType.DISCOUNT -> "discount"
                CardType.BONUS -> "bonus"
                null -> null
            }
        )
    }

    override fun get(): LoyaltyCard? = cartContext.catalogFeature.get().executeAsOneOrNull()?.let {
        LoyaltyCard(
            loyaltyType = if (it.loyaltyType == "cloud_loyalty") LoyaltyType.CLOUD_LOYALTY else LoyaltyType.DC,
            birthdate = it.birthdate,
            bonuses = it.bonuses,
            card = it.cardNumber,
            cardString = it.cardNumberString,
            email = it.email,
            externalId = it.externalId,
            fullName = it.fullName,
            gender = it.gender,
            level = it.level,
            name = it.name,
            patronymicName = it.patronymicName,
            pendingBonuses = it.pendingBonuses,
            phoneNumber = it.phoneNumber,
            surname = it.surname,
            description = it.description,
            discount = it.discount,
            cardType = when (it.cardType) {
                "discount" -> CardType.DISCOUNT
                "bonus" -> CardType.BONUS
                else -> null
            }
        )
    }

    override fun remove() {
        cartContext.catalogFeature.reset()
    }
}
