package app.model

import kotlinx.serialization.b0
import kotlinx.serialization.e_2
import kotlinx.serialization.y
import kotlinx.serialization.p0.h_2
import kotlinx.serialization.p0.j0

class SLOrderServiceItem(
    val description: String? = null,
    val id: String? = null,
    val image: String? = null,
    val name: String? = null,
    val price: Double? = null,
    val remoteId: String? = null,
    val serviceId: String? = null
) {
    // Used by the serializer: a field whose bit is not set in seen keeps its default
    constructor(
        seen: Int,
        description: String?,
        id: String?,
        image: String?,
        name: String?,
        price: Double?,
        remoteId: String?,
        serviceId: String?,
        marker: b0?
    ) : this(
        if (seen and 1 != 0) description else null,
        if (seen and 2 != 0) id else null,
        if (seen and 4 != 0) image else null,
        if (seen and 8 != 0) name else null,
        if (seen and 16 != 0) price else null,
        if (seen and 32 != 0) remoteId else null,
        if (seen and 64 != 0) serviceId else null
    )

    override fun equals(other: Any?): Boolean {
        return if (this === other)
            true
        else if (other !is SLOrderServiceItem)
            false
        else
            description == other.description && id == other.id && image == other.image && name == other.name && price == other.price && remoteId == other.remoteId && serviceId == other.serviceId
    }

    override fun hashCode(): Int {
        var result = description?.hashCode() ?: 0
        result = 31 * result + (id?.hashCode() ?: 0)
        result = 31 * result + (image?.hashCode() ?: 0)
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (price?.hashCode() ?: 0)
        result = 31 * result + (remoteId?.hashCode() ?: 0)
        return 31 * result + (serviceId?.hashCode() ?: 0)
    }

    override fun toString(): String {
        return "SLOrderServiceItem(description=$description, id=$id, image=$image, name=$name, price=$price, remoteId=$remoteId, serviceId=$serviceId)"
    }

    companion object {
        // Null fields are written only when the encoder asks for defaults
        @JvmStatic
        fun writeSelf(self: SLOrderServiceItem, output: e_2, serialDesc: y) {
            if (self.description != null || output.a(serialDesc, 0)) {
                output.b(serialDesc, 0, j0.b, self.description)
            }
            if (self.id != null || output.a(serialDesc, 1)) {
                output.b(serialDesc, 1, j0.b, self.id)
            }
            if (self.image != null || output.a(serialDesc, 2)) {
                output.b(serialDesc, 2, j0.b, self.image)
            }
            if (self.name != null || output.a(serialDesc, 3)) {
                output.b(serialDesc, 3, j0.b, self.name)
            }
            if (self.price != null || output.a(serialDesc, 4)) {
                output.b(serialDesc, 4, h_2.b, self.price)
            }
            if (self.remoteId != null || output.a(serialDesc, 5)) {
                output.b(serialDesc, 5, j0.b, self.remoteId)
            }
            if (self.serviceId != null || output.a(serialDesc, 6)) {
                output.b(serialDesc, 6, j0.b, self.serviceId)
            }
        }
    }
}
