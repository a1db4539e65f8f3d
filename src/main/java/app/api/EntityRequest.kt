package app.api

import app.model.SignupResponse
import ru.syneren.summer.api.ApiDependencies
import ru.syneren.summer.api.cache.Cache
import ru.syneren.summer.api.cache.EmptyCache

internal class EntityRequest(private val dependencies: ApiDependencies, private val cache: Cache<SignupResponse, BodyParams8> = EmptyCache()) :
        AbstractEntityRequest<SignupResponse, BodyParams8>() {

    override fun getDependencies() = dependencies

    override fun getCache(): Cache<SignupResponse, BodyParams8> = cache

    override fun processParams(params: BodyParams8): BodyParams8 = params

    override fun processResult(result: SignupResponse): SignupResponse = result

}
