/*
 * Enumerates nine contact channels: email, phone, three push-token kinds and four messaging or
 * social channels.
 */
package app.model

enum class ContactMethod {
    EMAIL,

    PHONE,

    ANDROIDPUSHTOKEN,

    IOSPUSHTOKEN,

    WEBPUSHTOKEN,

    VKSOCIAL,

    FBSOCIAL,

    TELEGRAM,

    VIBER
}
