package app.api

import app.model.DcCardMask
import kotlinx.serialization.KSerializer
import ru.syneren.summer.api.ApiSerializers

public class ResultSerializerFactory internal constructor() : ApiSerializers<DcCardMask, CardNumberParams> {
  override fun result(): KSerializer<DcCardMask> = DcCardMaskEndpoint.resultSerializer

  override fun params(): KSerializer<CardNumberParams>? = DcCardMaskEndpoint.paramsSerializer
}
