package app.api

import app.model.Delivery
import kotlinx.serialization.KSerializer
import ru.syneren.summer.api.ApiSerializers

class UnitResultSerializers private constructor() :
    ApiSerializers<Unit, Delivery> {
    // A Unit result is not parsed, so there is no serializer
    override val resultSerializer: KSerializer<Unit>?
        get() = null
    override val paramsSerializer: KSerializer<Delivery>
        get() = Delivery.serializer()

    companion object {
        val Companion: UnitResultSerializers =
            UnitResultSerializers()
    }
}
