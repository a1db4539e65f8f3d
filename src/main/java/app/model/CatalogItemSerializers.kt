package app.model

import kotlinx.serialization.KSerializer

/**
 * Доступ к сериализатору [Communication].
 */
object CatalogItemSerializers {
  /**
   * Returns the same CommunicationSerializer object on every call.
   */
  fun serializer(): KSerializer<Communication> = CommunicationSerializer
}
