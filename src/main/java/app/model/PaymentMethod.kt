/*
 * Three payment options, also reachable under the alias PaymentType.
 */
package app.model

enum class PaymentMethod {
    CARD,
    CASH,
    CARDONDELIVERY
}
typealias PaymentType = PaymentMethod
