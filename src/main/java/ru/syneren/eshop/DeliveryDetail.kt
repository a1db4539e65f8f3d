/*
 * Enumerates three delivery details: city, address and time.
 */
package ru.syneren.eshop

enum class DeliveryDetail {
  CITY, ADDRESS, TIME
}
