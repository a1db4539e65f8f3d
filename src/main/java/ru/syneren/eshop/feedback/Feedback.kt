package ru.syneren.eshop.feedback

import kotlinx.serialization.KSerializer

/**
 * Feedback wraps the list of contact channels
 */
data class Feedback(
    val elements: List<Channel>
) {
    companion object {
        /**
         * Lets callers write Feedback.serializer() to get FeedbackSerializer.
         */
        fun serializer(): KSerializer<Feedback> = FeedbackSerializer
    }
}
