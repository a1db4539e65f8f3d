/*
 * Marker type for side effects of selection presenters; it declares no members.
 */
package ru.syneren.eshop.cityselection

interface CitySelectionEffect
