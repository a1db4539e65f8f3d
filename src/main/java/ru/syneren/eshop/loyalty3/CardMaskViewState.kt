package ru.syneren.eshop.loyalty3

import ru.syneren.sl.summer.model.SLDcCardMask

interface CardMaskViewState {

	var cardMask: SLDcCardMask
}
