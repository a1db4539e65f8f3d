/*
 * Its only constructor is private and it has no members, so no instances can be made.
 */
package ru.syneren.eshop.presentation.shoppingCart

class NonInstantiable private constructor()
