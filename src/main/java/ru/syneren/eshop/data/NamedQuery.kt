/*
 * Supplies one String through a parameterless get call.
 */
package ru.syneren.eshop.data

interface NamedQuery {
    fun get(): String
}
