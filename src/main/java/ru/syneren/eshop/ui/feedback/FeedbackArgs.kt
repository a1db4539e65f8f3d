/*
 * Navigation arguments for the feedback screen: a single flag, encoded by FeedbackArgsSerializer,
 * with FeedbackFragment as the fragment this host creates.
 */
package ru.syneren.eshop.ui.feedback

import kotlinx.serialization.Serializable
import ru.syneren.eshop.ui.FragmentHost

@Serializable(with = FeedbackArgsSerializer::class)
data class FeedbackArgs(val isNotMainScreen: Boolean) : FragmentHost<FeedbackFragment>(
    createFragment = ::FeedbackFragment
) {
    override fun toString(): String = "Args(isNotMainScreen=$isNotMainScreen)"
}
