/*
 * Day offsets from the start of today that bound a scheduling window.
 */
package ru.syneren.eshop.receivingtime

internal interface IntervalBounds {
    val minInterval: Int
    val maxInterval: Int
}
