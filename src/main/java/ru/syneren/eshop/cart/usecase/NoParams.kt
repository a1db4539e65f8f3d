/*
 * Declares a Loggable marker whose private constructor stops instances from being created outside
 * the class.
 */
package ru.syneren.eshop.cart.usecase

import app.logging.Loggable

class NoParams private constructor() : Loggable()
