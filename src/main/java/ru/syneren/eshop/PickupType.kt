/*
 * Three pickup choices, named city, address and time.
 */
package ru.syneren.eshop

enum class PickupType {
    CITY, ADDRESS, TIME
}
