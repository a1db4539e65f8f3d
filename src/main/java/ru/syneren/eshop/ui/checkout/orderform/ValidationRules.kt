/*
 * Declares a class with no members whose private constructor prevents instantiation from outside
 * the class.
 */
package ru.syneren.eshop.ui.checkout.orderform

internal class ValidationRules private constructor()
