/*
 * Lets a component hand out the Router it navigates with through getScreen.
 */
package ru.syneren.eshop.ui

import ru.terrakok.cicerone.Router

interface ScreenProvider {
    fun getScreen(): Router
}
