/*
 * Contract CardMaskPresenter uses as its router: setCardMask on save, clear on reset.
 */
package ru.syneren.eshop.loyalty3

import app.model.SLDcCardMask

interface CardMaskView {

	fun setCardMask(cardMask: SLDcCardMask)

	fun clear()
}
