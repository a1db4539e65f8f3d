package app.api

import app.model.SLDcCard
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import ru.syneren.summer.api.ApiSerializers

/**
 * With a private constructor, the only instance is the Companion value. Results decode as one
 * SLDcCard object, and params use Unit.serializer().
 */
class ResultSerializers private constructor() :
    ApiSerializers<SLDcCard, Unit> {
    override val resultSerializer: KSerializer<SLDcCard>
        get() = SLDcCard.serializer()

    // Unit params are sent without a body, so there is no serializer
    override val paramsSerializer: KSerializer<Unit>
        get() = Unit.serializer()

    companion object {
        val Companion: ResultSerializers =
            ResultSerializers()
    }
}
