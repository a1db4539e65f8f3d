/*
 * Exposes the serializer for InfosystemNameParams, which is the InfosystemByNameValidRequestParams
 * object.
 */
package app.api

import kotlinx.serialization.KSerializer

internal object ParamsSerializers {
    fun responseSerializer(): KSerializer<InfosystemNameParams> = InfosystemByNameValidRequestParams
}
