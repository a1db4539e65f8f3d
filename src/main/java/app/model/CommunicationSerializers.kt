/*
 * Exposes DcCardMaskSerializer through a single accessor function named smallest.
 */
package app.model

object CommunicationSerializers {
  fun smallest() = DcCardMaskSerializer
}
