/*
 * Three delivery options, where UNDEFINED is a value of its own and not null.
 */
package app.model

enum class DeliveryType {
    UNDEFINED, PICKUP, DELIVERY
}
