/*
 * Works like SummerClientFactory but produces the CachedRequestBase singleton, so both share the
 * single ApiDependencies instance bound in ApiModule.
 */
package ru.syneren.eshop.di

import app.api.CachedRequestBase
import org.kodein.di.bindings.NoArgSimpleBindingKodein
import org.kodein.di.generic.instance
import ru.syneren.summer.api.ApiDependencies

internal object SummerClientFactoryTwo : (NoArgSimpleBindingKodein<*>) -> CachedRequestBase {
  override fun invoke(p1: NoArgSimpleBindingKodein<*>): CachedRequestBase {
    val instance: ApiDependencies = p1.instance()
    val context: CachedRequestBase = CachedRequestBase(instance)
    return context
  }
}
