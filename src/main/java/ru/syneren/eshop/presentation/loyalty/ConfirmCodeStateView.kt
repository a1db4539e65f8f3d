package ru.syneren.eshop.presentation.loyalty

import ru.syneren.eshop.loyalty3.ConfirmCodeViewState

/** The confirmation code screen's view state, as the presenter names it. */
typealias ConfirmCodeStateView = ConfirmCodeViewState
