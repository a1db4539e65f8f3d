/*
 * resultSerializer decodes the answer in AbstractEntityRequest2.fetchResult; paramsSerializer
 * serializes the card number params.
 */
package app.api

import app.model.DcCardMask
import app.model.DcCardMaskSerializer
import kotlinx.serialization.KSerializer

/**
 * Serializers of GET /dc/binding/{cardNumber}/ (DiscountApi.GetDcBindingByCardnumber).
 */
object DcCardMaskEndpoint {
    val resultSerializer: KSerializer<DcCardMask> = DcCardMaskSerializer
    val paramsSerializer: KSerializer<CardNumberParams> = GetDcBindingParamsSerializer
}
