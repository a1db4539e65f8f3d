/*
 * Builds a GetBoardByIdUseCase from a CacheableEntityListRequest and a CachedEntityRequest. Both
 * are fetched through p1.b().a with g_2 of their class and null.
 */
package ru.syneren.eshop.di2

import app.api.CacheableEntityListRequest
import app.api.CachedEntityRequest
import ru.syneren.eshop.di.g_2
import ru.syneren.eshop.di.q
import ru.syneren.eshop.di.a
import ru.syneren.eshop.di.b
import ru.syneren.eshop.domain.board.GetBoardByIdUseCase

internal object ProvideGetBoardByIdUseCase : Function1<q<out Any>, GetBoardByIdUseCase> {
    /**
     * The list request comes first and the single-entity request second, matching the
     * constructor's parameter order.
     */
    override fun invoke(p1: q<out Any>): GetBoardByIdUseCase = GetBoardByIdUseCase(
        p1.b().a(g_2(CacheableEntityListRequest::class.java), null),
        p1.b().a(g_2(CachedEntityRequest::class.java), null)
    )
}

// BindingsModule registers it under this name
internal typealias GetBoardByIdFactory = ProvideGetBoardByIdUseCase
