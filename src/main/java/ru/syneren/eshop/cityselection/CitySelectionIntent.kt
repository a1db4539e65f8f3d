/*
 * Marker type for intents of selection presenters; it declares no members.
 */
package ru.syneren.eshop.cityselection

interface CitySelectionIntent
