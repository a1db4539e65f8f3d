/*
 * Pairs the SLInfoItemsResponse result serializer with the InfosystemBodyParams params serializer
 * to fulfil the ApiSerializers contract.
 */
package app.api

import app.model.SLInfoItemsResponse
import ru.syneren.summer.api.ApiSerializers

object EntitySerializers: ApiSerializers<SLInfoItemsResponse, InfosystemBodyParams> {
  override val resultSerializer = SLInfoItemsResponse.serializer()
  override val paramsSerializer = InfosystemBodyParams.serializer()
}
