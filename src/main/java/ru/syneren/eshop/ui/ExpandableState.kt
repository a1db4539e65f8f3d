package ru.syneren.eshop.ui

import h.c.a.h.a.b_2

abstract class ExpandableState(
    val expanded: Boolean
) : b_2()
