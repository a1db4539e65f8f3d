/*
 * Builds a GetCategoriesUseCase from a CachedListRequest2 and a GroupCatalog, each obtained via
 * receiver.b().a with g_2 of its class and null. GetCategoryByIdUseCaseFactory requests the same
 * two classes in the same order.
 */
package ru.syneren.eshop.di2

import app.api.CachedListRequest2
import ru.syneren.eshop.di.g_2
import ru.syneren.eshop.di.q
import ru.syneren.eshop.di.a
import ru.syneren.eshop.di.b
import ru.syneren.eshop.domain.catalog.GetCategoriesUseCase
import ru.syneren.eshop.domain.catalog.groups.GroupCatalog

 internal object GetCategoriesUseCaseFactory : (q<out Any>) -> GetCategoriesUseCase {
     override fun invoke(receiver: q<out Any>): GetCategoriesUseCase {
         val listRequest: CachedListRequest2 = receiver.b().a(g_2(CachedListRequest2::class.java), null)
         val groupCatalog: GroupCatalog = receiver.b().a(g_2(GroupCatalog::class.java), null)
         return GetCategoriesUseCase(listRequest, groupCatalog)
     }
 }

// BindingsModule registers it under this name
internal typealias GetCategoriesFactory = GetCategoriesUseCaseFactory
