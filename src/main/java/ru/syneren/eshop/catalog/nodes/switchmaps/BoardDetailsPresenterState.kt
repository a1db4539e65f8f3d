/*
 * Empty state object; the presenter returns one fixed instance of it from getState.
 */
package ru.syneren.eshop.catalog.nodes.switchmaps

class BoardDetailsPresenterState
