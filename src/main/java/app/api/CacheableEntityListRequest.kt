package app.api

import app.model.Infosystem
import ru.syneren.summer.api.ApiDependencies
import ru.syneren.summer.api.cache.Cache

class CacheableEntityListRequest(
  override val dependencies: ApiDependencies,
  private val cache: Cache<Infosystem, InfosystemNameParams>
): AbstractStaticRequest() {
  override fun getCache(): Cache<Infosystem, InfosystemNameParams> = cache

  override fun transformResult(result: Infosystem) = result

  override fun transformParams(params: InfosystemNameParams) = params
}
