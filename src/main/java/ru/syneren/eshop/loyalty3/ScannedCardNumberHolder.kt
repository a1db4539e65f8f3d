/*
 * String ValueHolder that CardNumberPresenter obtains from Kodein and writes submitted numbers
 * into.
 */
package ru.syneren.eshop.loyalty3

import ru.syneren.eshop.presentation.ValueHolder

class ScannedCardNumberHolder : ValueHolder<String>()
