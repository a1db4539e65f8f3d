/*
 * Declares an empty interface used only as a type parameter of FilterValuesPresenter's base class.
 */
package ru.syneren.eshop.presentation.catalog

interface SelectedValuesViewState
