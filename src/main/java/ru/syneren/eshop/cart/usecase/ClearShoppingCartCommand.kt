/*
 * A cart command that carries no data, kept as a single object, with ClearCart as an alias.
 */
package ru.syneren.eshop.cart.usecase

object ClearShoppingCartCommand: ShoppingCartCommand()

typealias ClearCart = ClearShoppingCartCommand
