/*
 * Signup entity request: BodyParams8 is passed through as the request params and the
 * SignupResponse is returned unchanged as the entity, with EmptyCache unless a cache is supplied.
 */
package app.api

import app.model.SignupResponse
import ru.syneren.summer.api.ApiDependencies
import ru.syneren.summer.api.cache.Cache
import ru.syneren.summer.api.cache.EmptyCache

internal class EntityRequest(override val dependencies: ApiDependencies, override val cache: Cache<SignupResponse, BodyParams8> = EmptyCache()) :
        AbstractEntityRequest<SignupResponse, BodyParams8>() {

    override fun toRequestParams(params: BodyParams8): BodyParams8 = params

    override fun toEntity(result: SignupResponse): SignupResponse = result

}
