/*
 * Holds one loyalty card in a single shape, whether it came from a cloud loyalty client or a DC
 * card, and records the source in loyaltyType. Each secondary constructor maps one source's fields
 * onto the shared primary constructor and leaves fields that source lacks as null. Serialization
 * goes through LoyaltyCardSerializer instead of generated code.
 */
package ru.syneren.eshop.loyalty2

import app.model.DcCardType
import app.model.SLCloudLoyaltyClient
import app.model.SLDcCard
import kotlinx.serialization.Serializable

@Serializable(with = LoyaltyCardSerializer::class)
data class LoyaltyCard(
    val loyaltyType: LoyaltyType,

    val birthdate: String? = null,
    val bonuses: Double? = null,
    val card: Long? = null,
    val cardString: String? = null,
    val email: String? = null,
    val externalId: String? = null,
    val fullName: String? = null,
    val gender: Long? = null,
    val level: Long? = null,
    val name: String? = null,
    val patronymicName: String? = null,
    val pendingBonuses: Double? = null,
    val phoneNumber: String,
    val surname: String? = null,

    val description: String? = null,
    val discount: Double? = null,
    val cardType: CardType? = null
) {
    /**
     * Throws NullPointerException if the client has no phone number. A missing gender or level
     * becomes 0. Name is copied from fullName, so both fields hold the same value.
     */
    constructor(cloudLoyaltyClient: SLCloudLoyaltyClient) : this(
        loyaltyType = LoyaltyType.CLOUD_LOYALTY,

        birthdate = cloudLoyaltyClient.birthdate,
        bonuses = cloudLoyaltyClient.bonuses,
        card = cloudLoyaltyClient.card?.toLong(),
        cardString = cloudLoyaltyClient.cardString,
        email = cloudLoyaltyClient.email,
        externalId = cloudLoyaltyClient.externalId,
        fullName = cloudLoyaltyClient.fullName,
        gender = cloudLoyaltyClient.gender?.toLong() ?: 0L,
        level = cloudLoyaltyClient.level?.toLong() ?: 0L,
        name = cloudLoyaltyClient.fullName,
        patronymicName = cloudLoyaltyClient.patronymicName,
        pendingBonuses = cloudLoyaltyClient.pendingBonuses,
        phoneNumber = cloudLoyaltyClient.phoneNumber!!,
        surname = cloudLoyaltyClient.surname
    )

    /**
     * Also throws when the phone is null. Card, email and the other cloud-only fields stay null.
     */
    constructor(dcCard: SLDcCard) : this(
        loyaltyType = LoyaltyType.DC,

        bonuses = dcCard.bonus?.toDouble(),
        cardString = dcCard.number,
        name = dcCard.firstName,
        patronymicName = dcCard.middleName,
        phoneNumber = dcCard.phone!!,
        surname = dcCard.lastName,
        description = dcCard.description,
        discount = dcCard.discount?.toDouble(),
        cardType = when (dcCard.type) {
            // This when has no else branch, so it must cover every DcCardType constant.
            DcCardType.DISCOUNT -> CardType.DISCOUNT
            DcCardType.BONUS -> CardType.BONUS
        }
    )

    companion object
}
