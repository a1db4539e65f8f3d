/*
 * Gives the feedback screen a dependencies object that adds no members of its own.
 */
package ru.syneren.eshop.ui.feedback

import ru.syneren.eshop.feedback2.FeedbackDependencies

class EmptyFeedbackActions : FeedbackDependencies
