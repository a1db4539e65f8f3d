package ru.syneren.eshop.recommendations2

interface RecommendationsView {
    fun showAddedToCart(id: String, cartEnabled: Boolean)
}
