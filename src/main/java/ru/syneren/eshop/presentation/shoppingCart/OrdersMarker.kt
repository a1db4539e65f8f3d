/*
 * Declares no members; OrdersPresenter uses it only as a type argument.
 */
package ru.syneren.eshop.presentation.shoppingCart

interface OrdersMarker
