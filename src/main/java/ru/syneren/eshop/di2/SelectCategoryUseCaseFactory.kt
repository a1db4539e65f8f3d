/*
 * Builds a SelectCategoryUseCase from a single GroupCatalog, obtained by calling receiver.b().a
 * with g_2 of its class and null. GroupCatalog is also an input to GetCategoriesUseCaseFactory and
 * GetCategoryByIdUseCaseFactory.
 */
package ru.syneren.eshop.di2

import ru.syneren.eshop.di.g_2
import ru.syneren.eshop.di.q
import ru.syneren.eshop.di.a
import ru.syneren.eshop.di.b
import ru.syneren.eshop.domain.catalog.SelectCategoryUseCase
import ru.syneren.eshop.domain.catalog.groups.GroupCatalog

 internal object SelectCategoryUseCaseFactory : (q<out Any>) -> SelectCategoryUseCase {
     override fun invoke(receiver: q<out Any>): SelectCategoryUseCase {
         val groupCatalog: GroupCatalog = receiver.b().a(g_2(GroupCatalog::class.java), null)
         return SelectCategoryUseCase(groupCatalog)
     }
 }

// BindingsModule registers it under this name
internal typealias SelectCategoryFactory = SelectCategoryUseCaseFactory
