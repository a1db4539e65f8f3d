/*
 * Declares checkContext, which accepts a Context and does nothing with it.
 */
package ru.syneren.eshop

import android.content.Context

fun checkContext(context: Context) {
    // Intentionally empty.
}
