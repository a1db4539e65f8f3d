package app.api

import ru.syneren.summer.api.ApiDependencies

/**
 * PUT /dynamic/user/{userId}/communication/: adds a phone or e-mail to the user (its code comes by SMS or mail).
 */
class CachedUnitRequest(request: ApiDependencies) : SimpleRequestBase<Unit, UserBodyParams>() {
    override val dependencies: ApiDependencies = request

    /**
     * The nullable return type is allowed, but this implementation always returns the params.
     */
    override fun toRequestParams(params: UserBodyParams): UserBodyParams? = params

    /**
     * The response carries no body, so the entity is Unit.
     */
    override fun toEntity(result: Unit) = result
}
