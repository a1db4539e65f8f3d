/*
 * Returns PhoneConfirmationParamsSerializer as the KSerializer for
 * PostDcBindingPhoneConfirmation.RequestBodyParams; the constructor is private.
 */
package app.api

import kotlinx.serialization.KSerializer

class PhoneConfirmationParamsSerializerFactory {
    private constructor() {  }
    fun getSerializer(): KSerializer<DiscountApi.PostDcBindingPhoneConfirmation.RequestBodyParams> = PhoneConfirmationParamsSerializer
}
