/*
 * Gives RecommendationsEvent an implementation that adds no members.
 */
package ru.syneren.eshop.ui.recommendations

import ru.syneren.eshop.recommendations2.RecommendationsEvent

class RecommendationsEventImpl : RecommendationsEvent
