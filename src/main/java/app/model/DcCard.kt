/*
 * Holds a discount or bonus card for kotlinx serialization. Only number and type are required.
 * Type goes through DcCardTypeSerializer instead of the enum's default form.
 */
package app.model

import kotlinx.serialization.Serializable

@Serializable data class DcCard (
    val number: String,
    val bonus: Float? = null,
    val description: String? = null,
    val discount: Float? = null,
    val firstName: String? = null,
    val lastName: String? = null,
    val middleName: String? = null,
    val phone: String? = null,
    @Serializable(with = DcCardTypeSerializer::class) val type: DcCardType
) {
    /**
     * Prints the SLDcCard alias name rather than DcCard, so logs match the alias declared below.
     */
    override fun toString(): String =
        "SLDcCard(number=$number, bonus=$bonus, description=$description, discount=$discount, firstName=$firstName" +
            ", lastName=$lastName, middleName=$middleName, phone=$phone, type=$type)"

    enum class Type {
        DISCOUNT,
        BONUS
    }
}
typealias DcCardType = DcCard.Type
typealias SLDcCard = DcCard
