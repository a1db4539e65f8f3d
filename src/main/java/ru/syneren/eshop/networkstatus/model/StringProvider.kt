/*
 * Supplies a single string on demand through a no-argument get call.
 */
package ru.syneren.eshop.networkstatus.model

interface StringProvider {
    fun get(): String
}
