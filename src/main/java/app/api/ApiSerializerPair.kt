package app.api

import app.model.SLUserWithRelations
import kotlinx.serialization.KSerializer
import ru.syneren.summer.api.ApiSerializers

class ApiSerializerPair : ApiSerializers<SLUserWithRelations, UserIdParams2> {
    override fun getResultSerializer(): KSerializer<SLUserWithRelations> {
        return SLUserWithRelations.serializer()
    }

    override fun getParamsSerializer(): KSerializer<UserIdParams2> {
        return UserIdParams2.serializer()
    }
}
