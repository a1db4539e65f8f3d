/*
 * Holds a communication of a ContactMethod type, a string value and an optional confirm flag,
 * serialized by CommunicationSerializer.
 */
package app.model

import kotlinx.serialization.Serializable

@Serializable(with = CommunicationSerializer::class)
data class SLCommunication(
  val confirm: Boolean? = null,
  val type: ContactMethod,
  val value: String,
)
typealias Communication = SLCommunication
