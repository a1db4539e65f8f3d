package app.api

import kotlinx.serialization.KSerializer

internal object ResponseSerializers {

    fun responseSerializer(): KSerializer<DcCard> = DcCardSerializer
}
