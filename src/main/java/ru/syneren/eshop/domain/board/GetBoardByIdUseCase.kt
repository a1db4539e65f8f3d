/*
 * Resolves a board item in two dependent requests. The first gets the infosystem id for the chosen
 * name; the second gets the item with the given id inside that infosystem and maps it to
 * InfoItemWithRelations. The second call must wait for the first, because its params need the
 * resolved id.
 */
package ru.syneren.eshop.domain.board

import app.api.CachedEntityRequest
import app.api.CacheableEntityListRequest
import app.api.InfosystemItemParams
import app.api.InfosystemNameParams
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import ru.syneren.eshop.board.toEntity
import ru.syneren.eshop.board.InfoItemWithRelations
import ru.syneren.summer.api.UseCase

class GetBoardByIdUseCase(
    private val getStaticInfosystembynameByInfosystemname: CacheableEntityListRequest,
    private val getStaticInfosystemsByInfosystemidItemsByItemid: CachedEntityRequest
) : UseCase<InfoItemWithRelations, GetBoardByIdParams> {

    override fun execute(params: GetBoardByIdParams, scope: CoroutineScope) = scope.async {
        // isCatalog true reads from "CatalogBanners", otherwise from "board".
        val name = if (params.isCatalog) "CatalogBanners" else "board"
        // A null id makes !! throw NullPointerException, failing the deferred.
        val id =
            getStaticInfosystembynameByInfosystemname.execute(InfosystemNameParams(infosystemName = name), scope)
                .await()
                .id!!
        val response = getStaticInfosystemsByInfosystemidItemsByItemid.execute(
            InfosystemItemParams(
                infosystemId = id,
                itemId = params.boardId
            ),
            scope
        )
            .await()
        response.toEntity()
    }
}
