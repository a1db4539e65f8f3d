package ru.syneren.eshop.ui.main

import ru.syneren.eshop.main2.MainEvent

/** The main screen's router: the main presenter sends no navigation events of its own (tabs are its view's job). */
class MainRouterImpl(private val activity: MainActivity) : MainEvent
