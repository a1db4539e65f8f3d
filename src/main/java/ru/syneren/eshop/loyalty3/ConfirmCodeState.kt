/*
 * Mutable flags for the confirm-code screen: whether loading shows and whether resending is
 * allowed.
 */
package ru.syneren.eshop.loyalty3

interface ConfirmCodeState {
    var isLoadingShowed: Boolean
    var isResendEnabled: Boolean
}
