package ru.syneren.eshop.ui.recommendations

/** Arguments of the recommendations block (whether it is shown in the shopping cart). */
typealias ArgsFeatureFactory = RecommendationsFragment.Args
