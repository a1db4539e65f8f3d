/*
 * Gives the companion a serializer() that always returns ArgsSerializer for OrderCreationArgs.
 */
package ru.syneren.eshop.ui.orderCreation

import kotlinx.serialization.KSerializer

open class ArgsCompanion {
    fun serializer(): KSerializer<OrderCreationArgs> = ArgsSerializer
}
