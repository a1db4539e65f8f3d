package app.model

import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.b0
import kotlinx.serialization.e_2
import kotlinx.serialization.y
import kotlinx.serialization.p0.j0

class SLDcCardMask(
    val number: String,
    val maskPhone: String? = null
) {
    // Used by the serializer: number is required, maskPhone keeps its default when absent
    constructor(seen: Int, number: String?, maskPhone: String?, marker: b0?) : this(
        if (seen and 1 == 0) throw MissingFieldException("number") else number!!,
        if (seen and 2 != 0) maskPhone else null
    )

    override fun equals(other: Any?): Boolean {
        return if (this === other)
            true
        else if (other !is SLDcCardMask)
            false
        else
            number == other.number && maskPhone == other.maskPhone
    }

    override fun hashCode(): Int {
        return 31 * number.hashCode() + (maskPhone?.hashCode() ?: 0)
    }

    override fun toString(): String {
        return "SLDcCardMask(number=$number, maskPhone=$maskPhone)"
    }

    companion object {
        @JvmStatic
        fun writeSelf(self: SLDcCardMask, output: e_2, serialDesc: y) {
            output.a(serialDesc, 0, self.number)
            if (self.maskPhone != null || output.a(serialDesc, 1)) {
                output.b(serialDesc, 1, j0.b, self.maskPhone)
            }
        }
    }
}
