/*
 * Named object that serializes SLConfirmationResult by delegating every call to
 * SLConfirmationResult.serializer().
 */
package app.model

import kotlinx.serialization.KSerializer

internal object SLConfirmationResultSerializer : KSerializer<SLConfirmationResult> by SLConfirmationResult.serializer()
