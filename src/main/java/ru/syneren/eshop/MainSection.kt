package ru.syneren.eshop

enum class MainSection {
    BOARD,
    SHOPS,
    LOYALTY,
    CATALOG,
    ABOUT,
    FEEDBACK,
    SHOPPING_CART
}
