/*
 * Kodein binding function that builds a NetworkConnectionChecker from the component's application
 * context.
 */
package ru.syneren.eshop

import org.kodein.di.bindings.NoArgSimpleBindingKodein as q
import ru.syneren.summer.api.NetworkConnectionChecker

internal class ApiClientBindingFactory(private val component: AppComponent) :
  (q<out Any>) -> NetworkConnectionChecker {

  /**
   * Constructs a new checker on every invoke and ignores the receiver.
   */
  override fun invoke(receiver: q<out Any>): NetworkConnectionChecker {
    return NetworkConnectionChecker(
      component.applicationContext
    )
  }
}
