/*
 * Declares a class whose private constructor blocks creating instances from outside it.
 */
package ru.syneren.eshop.cart.usecase

class UseCaseHolder private constructor()
