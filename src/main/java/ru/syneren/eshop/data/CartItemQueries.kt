/*
 * Declares cart item queries; as a Transacter, several calls can run in one transaction.
 */
package ru.syneren.eshop.data

import com.squareup.sqldelight.Query
import com.squareup.sqldelight.Transacter

interface CartItemQueries : Transacter {
    fun deleteAll()
    fun deleteById(id: String)
    fun selectAll(): Query<CartItem>
    fun deleteByCatalogItemId(catalogItemId: String)
    fun insert(catalog_item_id: String)
}
