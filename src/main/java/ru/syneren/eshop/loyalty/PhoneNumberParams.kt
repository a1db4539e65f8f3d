/*
 * Holds the raw phone number that RequestPhoneConfirmationUseCase reduces to digits before
 * sending.
 */
package ru.syneren.eshop.loyalty

data class PhoneNumberParams(val phoneNumber: String) {
    override fun toString() = "Params(phoneNumber=$phoneNumber)"
}
