/*
 * Serializable two-int holder; as a plain class it compares by identity.
 */
package ru.syneren.eshop.catalog.model

import kotlinx.serialization.Serializable

@Serializable
class IntPair(
    val first: Int,
    val second: Int
)
