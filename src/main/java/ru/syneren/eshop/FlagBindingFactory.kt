package ru.syneren.eshop

import org.kodein.di.o1.q
import ru.syneren.eshop.data.CurlApiExceptionsParser

internal object FlagBindingFactory :
    (q<out Any>) -> CurlApiExceptionsParser {

  override fun invoke(receiver: q<out Any>) = CurlApiExceptionsParser(false)
}
