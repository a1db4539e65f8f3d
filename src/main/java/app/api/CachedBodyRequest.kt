package app.api

import app.model.SignIn
import ru.syneren.summer.api.ApiDependencies

/**
 * POST /auth/signin/code/confirmation/: signs in by the code sent to a phone or e-mail.
 */
class CachedBodyRequest(request: ApiDependencies) : EntityRequestBase2<SignIn, BodyParams2>() {
    override val dependencies: ApiDependencies = request

    /**
     * The nullable return type is allowed, but this implementation always returns the params it
     * was given.
     */
    override fun toRequestParams(params: BodyParams2): BodyParams2? = params

    /**
     * The signed-in result is passed on unchanged.
     */
    override fun toEntity(result: SignIn): SignIn = result
}
