package ru.syneren.eshop.favorites.storage

import ru.syneren.eshop.favorites.switchmaps.City

/**
 * Holds two nullable cities, both readable and writable.
 */
interface SessionStorage {
	var city: City?
	var selectedCity: City?
}
