/*
 * Router contract for the card mask screen, offering only backward navigation.
 */
package ru.syneren.eshop.loyalty3

interface CardMaskRouter {

    fun routeBack()
}
