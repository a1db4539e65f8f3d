/*
 * Value key for a screen: two keys are equal only when both the parent and the key match.
 */
package ru.syneren.eshop.ui

data class Owner(
    private val parentOwner: Any,
    private val key: String
)
