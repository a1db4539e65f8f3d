/*
 * Router contract for CardNumberPresenter; routeBack follows each submitted number.
 */
package ru.syneren.eshop.loyalty3

interface CardNumberRouter {

	fun routeBack()
}
