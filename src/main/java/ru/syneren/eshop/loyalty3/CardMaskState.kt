/*
 * Empty state class; CardMaskPresenter creates one as its initial state.
 */
package ru.syneren.eshop.loyalty3

class CardMaskState
