/*
 * Serializable rectangle defined by two Point corners, bottom-right and top-left.
 */
package app.model

import kotlinx.serialization.Serializable

@Serializable
data class Rectangle(val bottomRightPoint: Point, val topLeftPoint: Point)
