/*
 * Enumerates six payment states, from APPROVED through NONE, as enum constants.
 */
package app.model

enum class PaymentStatus{
    APPROVED,
    DEPOSITED,
    REVERSED,
    REFUNDED,
    DECLINEDBYTIMEOUT,
    NONE
}
