package ru.syneren.eshop.presentation.loyalty

import ru.syneren.eshop.loyalty3.ConfirmCodeView

/** The discount card number screen's messages, as its presenter names them (CardNumberCallbacks implements them). */
typealias DiscountNumberMessageView = ConfirmCodeView
