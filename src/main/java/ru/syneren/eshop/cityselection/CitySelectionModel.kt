/*
 * Empty model that SelectionPresenter creates and returns as its initial state.
 */
package ru.syneren.eshop.cityselection

class CitySelectionModel
