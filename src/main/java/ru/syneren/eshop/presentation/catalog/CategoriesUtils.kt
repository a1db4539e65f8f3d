/*
 * Declares an empty singleton object that has no members.
 */
package ru.syneren.eshop.presentation.catalog

object CategoriesUtils
