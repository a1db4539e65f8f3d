/*
 * Enumerates four contact field kinds: phone, email, name and comment.
 */
package ru.syneren.eshop

enum class ContactField {
    PHONE, EMAIL, NAME, COMMENT
}
