package ru.syneren.eshop.loyalty3

import ru.syneren.sl.summer.model.SLDcCardMask

interface CardMaskView {

	fun setCardMask(cardMask: SLDcCardMask)

	fun clear()
}
