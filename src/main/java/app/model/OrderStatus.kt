/*
 * Enumerates nine order states, from CART through COMPLETE, CANCELLED and REJECTED.
 */
package app.model

enum class SLOrderStatus {
    CART,

    CREATE,

    CONFIRMED,

    AWAIT,

    PAY,

    DELIVERY,

    COMPLETE,

    CANCELLED,

    REJECTED
}
typealias OrderStatus = SLOrderStatus
