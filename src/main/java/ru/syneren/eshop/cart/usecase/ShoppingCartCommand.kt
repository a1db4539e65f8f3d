/*
 * The root of a closed set of cart commands; subclasses must be declared in the same package and
 * module.
 */
package ru.syneren.eshop.cart.usecase

sealed class ShoppingCartCommand
