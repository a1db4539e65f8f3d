/*
 * Single-method contract that answers whether the implementer is ready.
 */
package ru.syneren.summer.api.status

interface StatusProvider {
    fun isReady(): Boolean
}
