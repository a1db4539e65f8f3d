/*
 * Extension functions that give each of several OrderBlocksState properties a Java-style getter
 * name. Each one returns its property unchanged.
 */
package ru.syneren.eshop.checkout.delivery

import ru.syneren.eshop.checkout.DeliveryType
import ru.syneren.eshop.checkout.ReceivingTime
import ru.syneren.eshop.favorites.switchmaps.City
import ru.syneren.eshop.receivingtime.ReceivingDate

// The decompiled validator lambdas and property references of OrderBlocksState call its getters by their JVM names.
internal fun OrderBlocksState.getReceivingType(): DeliveryType = receivingType
internal fun OrderBlocksState.getUserName(): String = userName
internal fun OrderBlocksState.getUserPhone(): String = userPhone
internal fun OrderBlocksState.getUserEmail(): String = userEmail
/**
 * The city, date and time getters can return null. The form starts with nothing chosen, and
 * picking a new city or date clears the choices that come after it.
 */
internal fun OrderBlocksState.getSelectedPickupCity(): City? = selectedPickupCity
internal fun OrderBlocksState.getSelectedDeliveryCity(): City? = selectedDeliveryCity
internal fun OrderBlocksState.getSelectedDeliveryDate(): ReceivingDate? = selectedDeliveryDate
internal fun OrderBlocksState.getSelectedDeliveryTime(): ReceivingTime? = selectedDeliveryTime
