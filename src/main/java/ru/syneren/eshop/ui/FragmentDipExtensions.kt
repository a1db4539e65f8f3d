package ru.syneren.eshop.ui

import androidx.fragment.app.Fragment
import org.jetbrains.anko.dip

fun Fragment.dip(value: Int): Int = A0().dip(value)
fun Fragment.dip(value: Float): Int = A0().dip(value)
