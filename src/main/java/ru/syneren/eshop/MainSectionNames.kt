package ru.syneren.eshop

/**
 * The decompiled switch tables (main2/AppSectionSwitchMap, ui/MenuSwitchMap) name [MainSection] as AppSection and
 * MenuSection: both take its constants from here (Java reaches a superclass's static members through its subclasses).
 */
open class MainSectionNames {
    companion object {
        @JvmField val BOARD = MainSection.BOARD
        @JvmField val SHOPS = MainSection.SHOPS
        @JvmField val LOYALTY = MainSection.LOYALTY
        @JvmField val CATALOG = MainSection.CATALOG
        @JvmField val ABOUT = MainSection.ABOUT
        @JvmField val FEEDBACK = MainSection.FEEDBACK
        @JvmField val SHOPPING_CART = MainSection.SHOPPING_CART

        @JvmStatic fun values(): Array<MainSection> = MainSection.values()
    }
}

class AppSection : MainSectionNames()

class MenuSection : MainSectionNames()
