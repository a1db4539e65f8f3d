package app.api

import app.model.DcBindingRequest
import kotlinx.serialization.Serializable

/**
 * Params of POST /dc/binding/request/ (DiscountApi.PostDcBindingRequest): the card number to bind.
 */
@Serializable(with = PostDcBindingParamsSerializer::class)
data class ConfirmParams(val body: DcBindingRequest)
