/*
 * Declares cart queries, including a select of cart rows combined with catalog item fields.
 */
package ru.syneren.eshop.data

import com.squareup.sqldelight.Query
import com.squareup.sqldelight.Transacter

interface CartQueries : Transacter {
    fun deleteById(id: String)
    fun updateQuantity(catalogItemId: String, quantity: Double)
    fun selectAllWithCatalogItems(): Query<AllWithCatalogItems>
}
