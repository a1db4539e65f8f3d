/*
 * Declares product queries; selectMapped hands each row's Long and String to mapper to build the
 * results.
 */
package ru.syneren.eshop.data

import com.squareup.sqldelight.Query
import com.squareup.sqldelight.Transacter

interface ProductQueries : Transacter {
    fun <T : Any> selectMapped(mapper: (Long, String) -> T): Query<T>
    fun deleteById(id: String)
    fun markDeleted(id: String)
    fun countById(id: String): Query<Long>
}
