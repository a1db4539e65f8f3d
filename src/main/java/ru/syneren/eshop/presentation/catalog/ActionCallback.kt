package ru.syneren.eshop.presentation.catalog

/** The view methods of the product list: [execute] tells that the list could not be loaded (with a retry) */
interface ActionCallback {
    /**
     * It takes no arguments, so the view cannot tell one cause of the failure from another.
     */
    fun execute()
}
