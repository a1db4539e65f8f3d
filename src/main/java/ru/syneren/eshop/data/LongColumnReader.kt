/*
 * Reads the long at a zero-based column index as a (Cursor, Int) function.
 */
package ru.syneren.eshop.data

import android.database.Cursor

internal object LongColumnReader : Function2<Cursor, Int, Long> {
  override fun invoke(cursor: Cursor, index: Int): Long {
    return cursor.getLong(index)
  }
}
