/*
 * Sets a TextView's text colour from a colour resource id, resolved through ContextCompat against
 * the view's own context.
 */
package ru.syneren.eshop.ui.shoppingCart.util

import android.widget.TextView

import androidx.core.content.ContextCompat

fun TextView.setTextColorResource(colorRes: Int){
    setTextColor(ContextCompat.getColor(context, colorRes))
}
