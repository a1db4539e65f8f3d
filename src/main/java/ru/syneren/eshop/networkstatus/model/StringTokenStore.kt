/*
 * Holds two mutable string tokens that implementers must store and return.
 */
package ru.syneren.eshop.networkstatus.model

interface StringTokenStore {
    var accessToken: String
    var refreshToken: String
}
