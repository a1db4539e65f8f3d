package app.api

import app.model.DcCardByPhoneConfirmation
import kotlinx.serialization.Serializable

/**
 * Params holders of the discount card API (ru.syneren.sl.summer.api.DiscountApi).
 */
object DiscountApi {
    object PostDcBindingPhoneConfirmation {
        /** Params of POST /dc/binding/phone/confirmation/: phone and SMS code. */
        @Serializable(with = PhoneConfirmationParamsSerializer::class)
        data class RequestBodyParams(val body: DcCardByPhoneConfirmation)
    }
}
/**
 * These three aliases name one class; a change to it affects every name.
 */
typealias RequestBodyParams = DiscountApi.PostDcBindingPhoneConfirmation.RequestBodyParams
typealias Delivery = DiscountApi.PostDcBindingPhoneConfirmation.RequestBodyParams
typealias DcPhoneConfirmationParams = DiscountApi.PostDcBindingPhoneConfirmation.RequestBodyParams
