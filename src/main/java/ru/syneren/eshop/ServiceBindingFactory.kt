/*
 * Kodein binding function that wraps the component's application context in a new ContextHolder on
 * each invoke, ignoring the receiver.
 */
package ru.syneren.eshop

import org.kodein.di.bindings.NoArgSimpleBindingKodein as q
import ru.syneren.eshop.data.platform.ContextHolder

internal class ServiceBindingFactory(private val component: AppComponent) :
  (q<out Any>) -> ContextHolder {

  override fun invoke(receiver: q<out Any>): ContextHolder {
    return ContextHolder(component.applicationContext)
  }

}
