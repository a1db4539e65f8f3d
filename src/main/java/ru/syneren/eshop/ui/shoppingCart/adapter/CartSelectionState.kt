/*
 * Declares a Loggable subclass whose private constructor blocks creating instances from outside
 * it.
 */
package ru.syneren.eshop.ui.shoppingCart.adapter

class CartSelectionState private constructor() : app.logging.Loggable()
