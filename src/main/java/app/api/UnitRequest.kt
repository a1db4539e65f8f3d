package app.api

import app.model.CloudLoyaltyBalance
import ru.syneren.summer.api.ApiDependencies
import ru.syneren.summer.api.cache.Cache

internal class UnitRequest(private val dependencies: ApiDependencies, private val cache: Cache<CloudLoyaltyBalance, Unit>) :
        UnitRequestBase() {

    override fun getDependencies() = dependencies

    override fun getCache(): Cache<CloudLoyaltyBalance, Unit> = cache

    override fun processResult(result: CloudLoyaltyBalance): CloudLoyaltyBalance = result

    override fun processParams(params: Unit) {
    }

}
