package ru.syneren.eshop

/**
 * Also used as MenuItemType, so renames affect menu and screen code alike.
 */
enum class MainSection {
    BOARD,
    SHOPS,
    LOYALTY,
    CATALOG,
    ABOUT,
    FEEDBACK,
    SHOPPING_CART
}

/** The menu sections as the main screen and its presenter name them. */
typealias MenuItemType = MainSection
