/*
 * Marker type for recommendations-screen events; it declares no members.
 */
package ru.syneren.eshop.recommendations2

interface RecommendationsEvent
