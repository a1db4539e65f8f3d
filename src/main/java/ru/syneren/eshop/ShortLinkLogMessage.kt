/*
 * Lazy log message that builds the shortDynamicLink text only when invoked.
 */
package ru.syneren.eshop

internal class ShortLinkLogMessage(private val link: String) : (() ->String) {
    override fun invoke(): String = "shortDynamicLink=$link"
}
