package app.model

import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.i
import kotlinx.serialization.n
import kotlinx.serialization.p
import kotlinx.serialization.y
import kotlinx.serialization.p0.h0
import kotlinx.serialization.p0.j0
import kotlinx.serialization.p0.m

object ConfirmationQuerySerializer : kotlinx.serialization.p0.n<ConfirmationQuery> {
    private val descriptor: y = h0("ru.syneren.sl.summer.model.SLConfirmationQuery", this).apply {
        a("code", false)
        a("type", false)
        a("value", false)
    }

    override fun a(decoder: i): ConfirmationQuery {
        var code : String? = null
        var type : ContactType? = null
        var value : String? = null
        var seen = 0
        val composite = decoder.a(descriptor)
        whileset@ while (true) {
            val readIdx = composite.b(descriptor)
            when(readIdx) {
                -1 -> break@whileset
                -2 -> {
                    // Read every element in order, then finish
                    code = composite.b(descriptor, 0)
                    seen = seen or 1
                    val typeSerializer = ConfirmationQueryTypeSerializer
                    type = (if(seen and 2 != 0) composite.a(descriptor, 1, typeSerializer, type) else composite.b(descriptor, 1, typeSerializer)) as ContactType?
                    seen = seen or 2
                    value = composite.b(descriptor, 2)
                    seen = seen or 4
                    break@whileset
                }
                0 -> {
                    code = composite.b(descriptor, 0)
                    seen = seen or 1
                }
                1 -> {
                    val typeSerializer = ConfirmationQueryTypeSerializer
                    type = (if(seen and 2 != 0) composite.a(descriptor, 1, typeSerializer, type) else composite.b(descriptor, 1, typeSerializer)) as ContactType?
                    seen = seen or 2
                }
                2 -> {
                    value = composite.b(descriptor, 2)
                    seen = seen or 4
                }
                else -> throw UnknownFieldException(readIdx)
            }
        }
        composite.a(descriptor)
        return ConfirmationQuery(seen, code, type, value, null)
    }

    override fun a(decoder: i, old: ConfirmationQuery): ConfirmationQuery {
        m.a(this, decoder, old)
    }

    override fun a(encoder: n, obj: ConfirmationQuery) {
        val composite = encoder.a(descriptor, )
        ConfirmationQuery.write(obj, composite, descriptor)
        composite.a(descriptor)
    }

    override fun a(): Array<p<*>> = arrayOf(j0.b, ConfirmationQueryTypeSerializer, j0.b)

    override fun b(): y = descriptor
}
