/*
 * Enumerates the two contact channels, PHONE and EMAIL, under three names.
 */
package app.model

enum class SLContactType {
    PHONE,

    EMAIL
}
typealias VerifyType = SLContactType
typealias ContactType2 = SLContactType
