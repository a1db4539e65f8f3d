/*
 * Marks a send, reports the last send time as a Long, and clears it.
 */
package ru.syneren.eshop.loyalty.dao

interface SendTimeDao {
    fun markSent()
    fun lastSentTime(): Long
    fun clear()
}
