package ru.syneren.eshop.data

import b.d.a.b_2
import b.d.a.h_2

interface ProductStore: h_2 {
    fun getAllItems(): b_2<CartItemRecord>
    fun setUpdatedAt(id: String, updatedAt: Long)
    fun getLatestTimestamp(): b_2<Long>
    fun clear()
    fun deleteById(id: String)
}
