/*
 * Builds a GetCategoryByIdUseCase from a CachedListRequest2 and a GroupCatalog, each obtained via
 * receiver.b().a with g_2 of its class and null. Its inputs are the same as
 * GetCategoriesUseCaseFactory's. A new use case is made on every invoke, and the arguments are
 * positional.
 */
package ru.syneren.eshop.di2

import app.api.CachedListRequest2
import ru.syneren.eshop.di.g_2
import ru.syneren.eshop.di.q
import ru.syneren.eshop.di.a
import ru.syneren.eshop.di.b
import ru.syneren.eshop.domain.catalog.GetCategoryByIdUseCase
import ru.syneren.eshop.domain.catalog.groups.GroupCatalog

 internal object GetCategoryByIdUseCaseFactory : (q<out Any>) -> GetCategoryByIdUseCase {
     override fun invoke(receiver: q<out Any>): GetCategoryByIdUseCase {
         val listRequest: CachedListRequest2 = receiver.b().a(g_2(CachedListRequest2::class.java), null)
         val groupCatalog: GroupCatalog = receiver.b().a(g_2(GroupCatalog::class.java), null)
         return GetCategoryByIdUseCase(listRequest, groupCatalog)
     }
 }

// BindingsModule registers it under this name
internal typealias GetCategoryByIdFactory = GetCategoryByIdUseCaseFactory
