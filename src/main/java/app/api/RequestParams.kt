package app.api

import app.model.SLDcCardConfirmation
import app.model.SLDcCardConfirmationSerializer
import kotlinx.serialization.Serializable

/**
 * Params of POST /dc/binding/confirmation/ (DiscountApi.PostDcBindingConfirmation): card number and SMS code.
 */
@Serializable
data class RequestParams(@Serializable(with = SLDcCardConfirmationSerializer::class) val body: SLDcCardConfirmation)
