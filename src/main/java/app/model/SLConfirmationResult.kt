/*
 * Serializable class with no properties, so its encoded form has no elements.
 */
package app.model

import kotlinx.serialization.Serializable

@Serializable
class SLConfirmationResult
