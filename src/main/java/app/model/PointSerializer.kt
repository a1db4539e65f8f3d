/*
 * Hands Point serialization to its generated serializer; SLPointSerializer names the same object.
 */
package app.model

import kotlinx.serialization.KSerializer

internal object PointSerializer : KSerializer<Point> by Point.serializer()
internal typealias SLPointSerializer = PointSerializer
