package ru.syneren.eshop.presentation.loyalty

import ru.syneren.eshop.loyalty3.ConfirmCodeState

/** The discount card number screen's view state, as its presenter names it (ButtonStateView implements it). */
typealias DiscountNumberStateView = ConfirmCodeState
