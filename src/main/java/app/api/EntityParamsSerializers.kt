/*
 * Pairs InfoItemWithRelations result and InfosystemItemParams serializers, read from
 * ParsedStringRequest each time a getter is accessed.
 */
package app.api

import app.model.InfoItemWithRelations
import ru.syneren.summer.api.ApiSerializers

object EntityParamsSerializers : ApiSerializers<InfoItemWithRelations, InfosystemItemParams> {
    override val resultSerializer get() = ParsedStringRequest.entitySerializer
    override val paramsSerializer get() = ParsedStringRequest.paramsSerializer
}
