package ru.syneren.eshop.presentation.loyalty

import ru.syneren.eshop.loyalty3.LoyaltyConfirmCodeView

/** The confirmation code screen's router, as the presenter names it. */
typealias ConfirmCodeRouter = LoyaltyConfirmCodeView
