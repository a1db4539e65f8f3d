/*
 * Supplies the serializers the API layer uses for a user-with-relations result and its user-id
 * params, returning a new instance on each property read.
 */
package app.api

import app.model.SLUserWithRelations
import kotlinx.serialization.KSerializer
import ru.syneren.summer.api.ApiSerializers

class ApiSerializerPair : ApiSerializers<SLUserWithRelations, UserIdParams2> {
    override val resultSerializer: KSerializer<SLUserWithRelations> get() {
        return SLUserWithRelations.serializer()
    }

    override val paramsSerializer: KSerializer<UserIdParams2> get() {
        return UserIdParams2.serializer()
    }
}
