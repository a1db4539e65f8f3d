/*
 * Holds the name that AbstractStaticRequest puts into its path. The top-level value is this
 * class's generated serializer.
 */
package app.api

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

@Serializable
data class InfosystemNameParams(val infosystemName: String)

val InfosystemByNameValidRequestParams: KSerializer<InfosystemNameParams> = InfosystemNameParams.serializer()
