package ru.syneren.eshop.ui

import ru.terrakok.cicerone.Router

/** Gives the Cicerone router its children navigate with (the tab container for its screens, the activity). */
interface RouterProvider {
    /**
     * The router children send their navigation commands to.
     */
    val router: Router
}
