/*
 * Has a private constructor, and an instance method returns the shared WeekWorkTimeSerializer
 * object.
 */
package app.model

import kotlinx.serialization.KSerializer

class ShopDetailsSerializerFactory private constructor() {
    fun serializer(): KSerializer<WeekWorkTime> = WeekWorkTimeSerializer
}
