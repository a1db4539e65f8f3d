/*
 * Carries the apartment, intercom number, entrance and floor of a delivery address, each a
 * ValidatableField that goes through ValidatableFieldSerializer when the class is serialized.
 */
package ru.syneren.eshop.checkout.delivery

@kotlinx.serialization.Serializable
data class ExplicitAddress(

	@kotlinx.serialization.Serializable(with = ValidatableFieldSerializer::class)
	val apartment: ValidatableField,

	@kotlinx.serialization.Serializable(with = ValidatableFieldSerializer::class)
	val intercomNumber: ValidatableField,

	@kotlinx.serialization.Serializable(with = ValidatableFieldSerializer::class)
	val entrance: ValidatableField,

	@kotlinx.serialization.Serializable(with = ValidatableFieldSerializer::class)
	val floor: ValidatableField
) {
	/**
	 * Labels the text Explicit rather than with the class name, listing the four fields in
	 * declaration order.
	 */
	override fun toString(): String =
		"Explicit(apartment=$apartment, intercomNumber=$intercomNumber, entrance=$entrance, floor=$floor)"
}
