/*
 * Immutable loyalty card that adds a numeric id to the LoyaltyCard fields and compares by value.
 * equals and hashCode cover the same nineteen properties, id included, so two cards with identical
 * card data but different ids are unequal. toString prints each property on its own line.
 */
package ru.syneren.eshop.data

/**
 * id is the only constructor parameter that LoyaltyCard does not declare, so code that sees only
 * the interface cannot tell cards apart by it.
 */
class LoyaltyCardImpl(
        val id: Long,
        override val loyaltyType: String,
        override val phoneNumber: String,
        override val cardNumber: Long?,
        override val cardNumberString: String?,
        override val bonuses: Double?,
        override val pendingBonuses: Double?,
        override val discount: Double?,
        override val fullName: String?,
        override val surname: String?,
        override val name: String?,
        override val patronymicName: String?,
        override val birthdate: String?,
        override val email: String?,
        override val externalId: String?,
        override val gender: Long?,
        override val level: Long?,
        override val description: String?,
        override val cardType: String?
) : LoyaltyCard {
    override fun toString(): String {
        // trimMargin cuts each line up to and including its leading '|' and drops the blank first
        // and last lines, so the text starts with "Loyalty_card.Impl [". Null properties print as
        // "null".
        return """
    |Loyalty_card.Impl [
    |  _id: ${this.id}
    |  loyalty_type: ${this.loyaltyType}
    |  phone_number: ${this.phoneNumber}
    |  card_number: ${this.cardNumber}
    |  card_number_string: ${this.cardNumberString}
    |  bonuses: ${this.bonuses}
    |  pending_bonuses: ${this.pendingBonuses}
    |  discount: ${this.discount}
    |  full_name: ${this.fullName}
    |  surname: ${this.surname}
    |  name: ${this.name}
    |  patronymic_name: ${this.patronymicName}
    |  birthdate: ${this.birthdate}
    |  email: ${this.email}
    |  external_id: ${this.externalId}
    |  gender: ${this.gender}
    |  level: ${this.level}
    |  description: ${this.description}
    |  card_type: ${this.cardType}
    |]
    """.trimMargin()
    }
    /**
     * Identity is checked first. Otherwise the other object must be a LoyaltyCardImpl, not just
     * any LoyaltyCard, and every property must match.
     */
    override fun equals(other: Any?): Boolean = this === other || other is LoyaltyCardImpl &&
        this.id == other.id &&
        this.loyaltyType == other.loyaltyType &&
        this.phoneNumber == other.phoneNumber &&
        this.cardNumber == other.cardNumber &&
        this.cardNumberString == other.cardNumberString &&
        this.bonuses == other.bonuses &&
        this.pendingBonuses == other.pendingBonuses &&
        this.discount == other.discount &&
        this.fullName == other.fullName &&
        this.surname == other.surname &&
        this.name == other.name &&
        this.patronymicName == other.patronymicName &&
        this.birthdate == other.birthdate &&
        this.email == other.email &&
        this.externalId == other.externalId &&
        this.gender == other.gender &&
        this.level == other.level &&
        this.description == other.description &&
        this.cardType == other.cardType

    override fun hashCode(): Int {
        // Starts from id and folds in each property in the same order as equals, as result * 31 +
        // hash, and Int overflow wraps silently. A null property adds 0.
        var result = this.id.hashCode()
        result = result * 31 + this.loyaltyType.hashCode()
        result = result * 31 + this.phoneNumber.hashCode()
        result = result * 31 + (this.cardNumber?.hashCode() ?: 0)
        result = result * 31 + (this.cardNumberString?.hashCode() ?: 0)
        result = result * 31 + (this.bonuses?.hashCode() ?: 0)
        result = result * 31 + (this.pendingBonuses?.hashCode() ?: 0)
        result = result * 31 + (this.discount?.hashCode() ?: 0)
        result = result * 31 + (this.fullName?.hashCode() ?: 0)
        result = result * 31 + (this.surname?.hashCode() ?: 0)
        result = result * 31 + (this.name?.hashCode() ?: 0)
        result = result * 31 + (this.patronymicName?.hashCode() ?: 0)
        result = result * 31 + (this.birthdate?.hashCode() ?: 0)
        result = result * 31 + (this.email?.hashCode() ?: 0)
        result = result * 31 + (this.externalId?.hashCode() ?: 0)
        result = result * 31 + (this.gender?.hashCode() ?: 0)
        result = result * 31 + (this.level?.hashCode() ?: 0)
        result = result * 31 + (this.description?.hashCode() ?: 0)
        result = result * 31 + (this.cardType?.hashCode() ?: 0)
        return result
    }
}
