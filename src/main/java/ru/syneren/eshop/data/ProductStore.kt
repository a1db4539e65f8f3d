package ru.syneren.eshop.data

import com.squareup.sqldelight.Query
import com.squareup.sqldelight.Transacter

/**
 * Being a Transacter lets callers batch these calls in one transaction.
 */
interface ProductStore: Transacter {
    fun getAllItems(): Query<CartItemRecord>
    fun setUpdatedAt(id: String, updatedAt: Long)
    fun getLatestTimestamp(): Query<Long>
    fun clear()
    fun deleteById(id: String)
    /** The number of items kept (promo/CartStorageImpl keeps at most ten). */
    fun count(): Query<Long>
}
