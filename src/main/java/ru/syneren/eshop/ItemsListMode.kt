package ru.syneren.eshop

enum class ItemsListMode {
    LIST,
    GRID
}
