/*
 * Defines one suspending, argument-free action that must run in a coroutine.
 */
package ru.syneren.eshop.networkstatus.model

interface SuspendAction {

    suspend fun execute()

}
