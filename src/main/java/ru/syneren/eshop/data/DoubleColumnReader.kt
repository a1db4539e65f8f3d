/*
 * Reads the double at a zero-based column index, usable as a (Cursor, Int) function.
 */
package ru.syneren.eshop.data

import android.database.Cursor

internal object DoubleColumnReader : Function2<Cursor, Int, Double> {
  override fun invoke(cursor: Cursor, index: Int): Double {
    return cursor.getDouble(index)
  }
}
