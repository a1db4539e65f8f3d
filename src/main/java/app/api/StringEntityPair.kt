package app.api

import ru.syneren.summer.api.ApiSerializers

object StringEntityPair : ApiSerializers<String, DocumentNameParams> {
    override val resultSerializer get() = StringRequest.stringSerializer
    override val paramsSerializer get() = StringRequest.responseSerializer
}
