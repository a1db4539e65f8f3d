/*
 * Screens that can reload their content on request, as TabContainerFragment.refreshCurrentTab
 * does.
 */
package ru.syneren.eshop.ui

interface Refreshable {
    fun refresh()
}
