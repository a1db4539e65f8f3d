/*
 * Wraps an AbstractStaticRequest around Infosystem results keyed by InfosystemNameParams, using a
 * cache the caller supplies; both conversions return their input, so responses and params pass
 * through unchanged.
 */
package app.api

import app.model.Infosystem
import ru.syneren.summer.api.ApiDependencies
import ru.syneren.summer.api.cache.Cache

class CacheableEntityListRequest(
  override val dependencies: ApiDependencies,
  cache: Cache<Infosystem, InfosystemNameParams>
): AbstractStaticRequest<Infosystem, InfosystemNameParams>() {
  override val cache: Cache<Infosystem, InfosystemNameParams> = cache

  override fun toEntity(result: Infosystem) = result

  override fun toRequestParams(params: InfosystemNameParams) = params
}
