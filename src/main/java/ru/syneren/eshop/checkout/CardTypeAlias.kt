package ru.syneren.eshop.checkout

/** The brand of a bank card (from the first digits of its number); the payment list's switch map names it CardBrand. */
typealias CardType = ru.syneren.eshop.data.model.CardBrand
