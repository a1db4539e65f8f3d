package ru.syneren.eshop.domain.board

import app.api.CacheableEntityListRequest
import app.api.CachedRequestBase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import ru.syneren.eshop.board.BoardSection
import ru.syneren.summer.api.UseCase

class GetInfosystemsUseCase(
    private val getStaticInfosystembynameByInfosystemname: CacheableEntityListRequest,
    private val postStaticInfosystemsByInfosystemidRequest: CachedRequestBase
) : UseCase<List<BoardSection>, Unit> {
    override fun execute(params: Unit, scope: CoroutineScope): Deferred<List<BoardSection>> = scope.async {
        getStaticInfosystembynameByInfosystemname.execute(ApplicationBoardSectionParams(ru.syneren.eshop.common.ID), scope).await().map { ApplicationBoardSection.fromApi(it) }.let { apiSections ->
            apiSections.map { section ->
                val elements = postStaticInfosystemsByInfosystemidRequest.execute(ElementsBySectionId(section.id), scope).await().map {
                    ApplicationBoardElement.fromApi(section, it)
                }
                BoardSection(section.id, section.name, elements)
            }
        }
    }
}
