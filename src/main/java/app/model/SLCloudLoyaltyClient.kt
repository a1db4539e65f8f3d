package app.model

import kotlinx.serialization.Serializable

/**
 * Every field is nullable and defaults to null, so decoding succeeds when any key is missing.
 * Numeric fields, even the card, are Double.
 */
@Serializable
data class SLCloudLoyaltyClient(
    val birthdate: String? = null,
    val bonuses: Double? = null,
    /**
     * Карта лояльности
     */
    val card: Double? = null,
    /**
     * Карта лояльности, приведенная к строковому виду
     */
    val cardString: String? = null,
    /**
     * Email клиента
     */
    val email: String? = null,
    val externalId: String? = null,
    val fullName: String? = null,
    val gender: Double? = null,
    /**
     * Уровень клиента в программе лояльности
     */
    val level: Double? = null,
    /**
     * Имя
     */
    val name: String? = null,
    val patronymicName: String? = null,
    val pendingBonuses: Double? = null,
    val phoneNumber: String? = null,
    val surname: String? = null,
)
