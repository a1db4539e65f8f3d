/*
 * Supplies board sections through a use case that takes no input. Execute starts an async job in
 * the caller's scope, which passes both injected requests to getBoards and returns its list.
 */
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
    /**
     * The Deferred completes with whatever getBoards returns and fails with whatever it throws.
     */
    override fun execute(params: Unit, scope: CoroutineScope): Deferred<List<BoardSection>> = scope.async {
        // infosystem "board", its active banners and sections, grouped by section
        getBoards(getStaticInfosystembynameByInfosystemname, postStaticInfosystemsByInfosystemidRequest, scope)
    }
}
