/*
 * Empty CardMaskPresenterState implementation with no members of its own.
 */
package ru.syneren.eshop.ui.loyalty

import ru.syneren.eshop.loyalty3.CardMaskPresenterState

class EmptyScanContract : CardMaskPresenterState
