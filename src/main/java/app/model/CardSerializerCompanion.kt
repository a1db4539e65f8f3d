package app.model

import kotlinx.serialization.p

object CardSerializerCompanion
{
    fun serializer(): p<Infosystem> {
        return SLInfosystemSerializer
    }
}
