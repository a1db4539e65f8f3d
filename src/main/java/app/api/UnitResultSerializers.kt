package app.api

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import ru.syneren.summer.api.ApiSerializers

/**
 * With a private constructor, the only instance is the Companion value. Params are a Delivery,
 * encoded with Delivery.serializer().
 */
class UnitResultSerializers private constructor() :
    ApiSerializers<Unit, Delivery> {
    // A Unit result is not parsed, so there is no serializer
    override val resultSerializer: KSerializer<Unit>
        get() = Unit.serializer()
    override val paramsSerializer: KSerializer<Delivery>
        get() = Delivery.serializer()

    companion object {
        val Companion: UnitResultSerializers =
            UnitResultSerializers()
    }
}
