/*
 * Minimal view contract for displaying a single text message.
 */
package ru.syneren.eshop.presentation.catalog

interface MessageView {
    fun showMessage(message:String)
}
