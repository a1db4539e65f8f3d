/*
 * View-state contract with one mutable card mask, nullable so it may hold none.
 */
package ru.syneren.eshop.loyalty3

import app.model.SLDcCardMask

interface CardMaskViewState {

	var cardMask: SLDcCardMask?
}
