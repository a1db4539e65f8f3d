/*
 * The map screen is the shops screen under another name.
 */
package ru.syneren.eshop.ui.shops

typealias ShopsMapFragment = ShopsFragment
