/*
 * Defines a single callback method, with no arguments and no result, for implementers to run when
 * they are notified.
 */
package ru.syneren.eshop.presentation.catalog

interface CompletionCallback {

    fun onCompleted()

}
