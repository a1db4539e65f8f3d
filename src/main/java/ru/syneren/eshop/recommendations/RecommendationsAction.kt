/*
 * Sealed base for recommendation actions, so the use case's when covers every subclass.
 */
package ru.syneren.eshop.recommendations

sealed class RecommendationsAction
