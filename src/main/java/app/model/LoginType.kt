/*
 * Three login kinds, written by PasswordQueryTypeSerializer as lowercase strings.
 */
package app.model

enum class LoginType {
    LOGIN,
    EMAIL,
    PHONE
}
