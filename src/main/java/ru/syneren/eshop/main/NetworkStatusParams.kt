/*
 * Wraps a single flag, and toString prints it as Params(networkStatus=...).
 */
package ru.syneren.eshop.main

data class NetworkStatusParams(
    val networkStatus: Boolean
) {
    override fun toString(): String = "Params(networkStatus=$networkStatus)"
}
