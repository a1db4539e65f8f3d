/*
 * Returns the column at a zero-based index as a nullable String, shaped as a (Cursor, Int)
 * function.
 */
package ru.syneren.eshop.data

import android.database.Cursor

internal object StringColumnReader : Function2<Cursor, Int, String?> {
  override fun invoke(cursor: Cursor, index: Int): String? {
    return cursor.getString(index)
  }
}
