/*
 * Persists the raw about document string; load may return null.
 */
package ru.syneren.eshop.domain.about.dao

interface AboutDao {
    fun save(content: String)
    fun load(): String?
}
