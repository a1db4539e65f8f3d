package app.model

import kotlinx.serialization.Serializable

@Serializable
data class SLCommunication(
  val confirm: Boolean? = null,
  val type: ContactMethod,
  val value: String,
)
