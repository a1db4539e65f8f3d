package ru.syneren.eshop.ui

/** The screen of a fragment made from its args (the name most routers use for [ArgsScreen]). */
typealias ArgsFragmentFeature = ArgsScreen
