/*
 * Pairs SignIn result and SignInRequestParams serializers, read from ParsedEntityRequest each time
 * a getter is accessed.
 */
package app.api

import app.model.SignIn
import ru.syneren.summer.api.ApiSerializers

object DynamicUserSerializers : ApiSerializers<SignIn, SignInRequestParams> {
    override val resultSerializer get() = ParsedEntityRequest.entitySerializer
    override val paramsSerializer get() = ParsedEntityRequest.paramsSerializer
}
