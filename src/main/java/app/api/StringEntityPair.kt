/*
 * Pairs a String result serializer, which falls back to String.serializer() when
 * StringRequest.stringSerializer is null, with DocumentNameParams.
 */
package app.api

import kotlinx.serialization.builtins.serializer
import ru.syneren.summer.api.ApiSerializers

object StringEntityPair : ApiSerializers<String, DocumentNameParams> {
    override val resultSerializer get() = StringRequest.stringSerializer ?: String.serializer()
    override val paramsSerializer get() = StringRequest.responseSerializer
}
