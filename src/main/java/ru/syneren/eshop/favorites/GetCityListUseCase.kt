/*
 * Fetches the shop groups through the caching request and maps each group to a City of its id and
 * name, or returns an empty list when the response has no groups.
 */
package ru.syneren.eshop.favorites

import app.api.CachingRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import ru.syneren.eshop.favorites.switchmaps.City
import ru.syneren.summer.api.UseCase
import ru.syneren.summer.api.execute

class GetCityListUseCase(
    private val staticShopsGroups: CachingRequest
): UseCase<List<City>, Unit> {

    override fun execute(params: Unit, scope: CoroutineScope): Deferred<List<City>> {
        return scope.async {
            val req = staticShopsGroups.execute(scope).await()

            req.groups?.map { City(it.id!!, it.name) } ?: listOf()
        }
    }

}
