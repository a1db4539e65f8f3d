/*
 * Exposes the card-mask endpoint's result and params serializers through the ApiSerializers
 * interface; because the constructor is internal, only this module can create it.
 */
package app.api

import app.model.DcCardMask
import kotlinx.serialization.KSerializer
import ru.syneren.summer.api.ApiSerializers

public class ResultSerializerFactory internal constructor() : ApiSerializers<DcCardMask, CardNumberParams> {
  override val resultSerializer: KSerializer<DcCardMask> = DcCardMaskEndpoint.resultSerializer

  override val paramsSerializer: KSerializer<CardNumberParams> = DcCardMaskEndpoint.paramsSerializer
}
