/*
 * Converts dip values to pixels with the fragment's context; requireContext throws if the fragment
 * is detached.
 */
package ru.syneren.eshop.ui

import androidx.fragment.app.Fragment
import org.jetbrains.anko.dip

fun Fragment.dip(value: Int): Int = requireContext().dip(value)
fun Fragment.dip(value: Float): Int = requireContext().dip(value)
