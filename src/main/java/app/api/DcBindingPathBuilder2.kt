package app.api

import io.ktor.http.URLBuilder
import kotlin.jvm.functions.Function2

object DcBindingPathBuilder2: Function2<URLBuilder,URLBuilder,Unit> {
    override fun invoke(receiver: URLBuilder, it: URLBuilder) {
        receiver.encodedPath = "/dc/binding/".replace("{format}","json",false)
        return
    }

}
