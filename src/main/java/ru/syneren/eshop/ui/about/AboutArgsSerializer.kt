package ru.syneren.eshop.ui.about

import ru.syneren.eshop.ui.loyalty.EmptyArgsSerializer

/** The about screen's arguments have no fields. */
object AboutArgsSerializer :
    EmptyArgsSerializer<AboutFragment.Args>("ru.syneren.eshop.ui.about.AboutFragment.Args", { AboutFragment.Args() })
