/*
 * Card authentication methods, serialized by constant name in the allowedAuthMethods list.
 */
package ru.syneren.eshop.googlepay

enum class AuthMethod {
    PAN_ONLY,
    CRYPTOGRAM_3DS
}
