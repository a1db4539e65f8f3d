package ru.syneren.eshop.ui.utils.extensions

/** Makes a `when` used as a statement an expression, so that the compiler requires all of its cases. */
val <T> T.exhaustive: T
    get() = this
