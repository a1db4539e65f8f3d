/*
 * Holds a signup reply made of two required strings, cid and uid, with value equality, hashing, a
 * text form and a writeSelf routine that writes them as elements 0 and 1.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "DEPRECATION_ERROR")
package app.model

import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.internal.SerializationConstructorMarker
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.descriptors.SerialDescriptor

class SLSignupResponse(
    val cid: String,
    val uid: String
) {
    // Used by the serializer: both fields are required
    constructor(seen: Int, cid: String?, uid: String?, marker: SerializationConstructorMarker?) : this(
        if (seen and 1 == 0) throw MissingFieldException("cid") else cid!!,
        if (seen and 2 == 0) throw MissingFieldException("uid") else uid!!
    )

    override fun equals(other: Any?): Boolean {
        return if (this === other)
            true
        else if (other !is SLSignupResponse)
            false
        else
            cid == other.cid && uid == other.uid
    }

    override fun hashCode(): Int {
        // Equal cid and uid pairs give the same hash. Swapping the two values generally changes
        // the result, because only cid is multiplied by 31.
        return 31 * cid.hashCode() + uid.hashCode()
    }

    override fun toString(): String {
        return "SLSignupResponse(cid=$cid, uid=$uid)"
    }

    companion object {
        @JvmStatic
        fun writeSelf(self: SLSignupResponse, output: CompositeEncoder, serialDesc: SerialDescriptor) {
            // Both elements are always written, since neither has a default that could be skipped.
            output.encodeStringElement(serialDesc, 0, self.cid)
            output.encodeStringElement(serialDesc, 1, self.uid)
        }
    }
}
typealias SignupResponse = SLSignupResponse
