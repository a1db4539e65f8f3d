/*
 * Keeps the serializers for an SLUserWithRelations result and UserBodyParams2 params in one
 * object, so the ApiSerializers pair is available without creating instances.
 */
package app.api

import app.model.SLUserWithRelations
import kotlinx.serialization.KSerializer
import ru.syneren.summer.api.ApiSerializers

object CatalogEndpointSerializers: ApiSerializers<SLUserWithRelations, UserBodyParams2> {
    override val resultSerializer: KSerializer<SLUserWithRelations> =
            SLUserWithRelations.serializer()

    override val paramsSerializer: KSerializer<UserBodyParams2> =
            UserBodyParams2.serializer()

}
