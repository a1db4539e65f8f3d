/*
 * Has a private constructor, and an instance method returns the shared PasswordQuerySerializer
 * object.
 */
package app.model

import kotlinx.serialization.KSerializer

class ShopItemSerializerFactory private constructor() {
    fun serializer(): KSerializer<PasswordQuery> = PasswordQuerySerializer
}
