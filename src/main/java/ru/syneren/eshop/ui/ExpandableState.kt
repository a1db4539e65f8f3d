/*
 * Cicerone screen base that carries a fixed expanded flag.
 */
package ru.syneren.eshop.ui

import ru.terrakok.cicerone.android.support.SupportAppScreen

abstract class ExpandableState(
    val expanded: Boolean
) : SupportAppScreen()
