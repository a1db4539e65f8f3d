package ru.syneren.eshop.ui

/** The screen of a fragment made from its args, as the loyalty screens name it. */
typealias NavigationScreen = ArgsScreen
