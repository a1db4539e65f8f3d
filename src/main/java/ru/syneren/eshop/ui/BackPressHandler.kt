/*
 * Lets a screen claim a back press by returning true.
 */
package ru.syneren.eshop.ui

interface BackPressHandler {
    fun onBackPressed(): Boolean
}
