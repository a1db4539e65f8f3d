package ru.syneren.eshop.favorites.storage

/**
 * Persists favourite ids as strings, so they can be added, removed or listed.
 */
interface FavoritesDao {
	fun addId(id: String)
	fun removeId(ids: String)
	fun getIds(): List<String>
}
