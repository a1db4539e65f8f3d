/*
 * Kodein binding function that creates a CurlApiExceptionsParser with false on each invoke,
 * ignoring its receiver.
 */
package ru.syneren.eshop

import org.kodein.di.bindings.NoArgSimpleBindingKodein as q
import ru.syneren.eshop.data.CurlApiExceptionsParser

internal object FlagBindingFactory :
    (q<out Any>) -> CurlApiExceptionsParser {

  override fun invoke(receiver: q<out Any>) = CurlApiExceptionsParser(false)
}
