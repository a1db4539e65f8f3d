/*
 * Declares two authentication choices, LOGIN and EMAIL, with no behaviour attached.
 */
package app.model

enum class AuthMethod {
    LOGIN,
    EMAIL
}
