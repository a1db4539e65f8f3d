package ru.syneren.eshop.feedback

/**
 * Extra key/value pair attached to a channel.
 */
data class Extra(
    val key: String,
    val value: String
)
