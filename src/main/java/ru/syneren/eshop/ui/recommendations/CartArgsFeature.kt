package ru.syneren.eshop.ui.recommendations

/** The recommendations block embedded in the shopping cart and in the catalog. */
typealias CartArgsFeature = RecommendationsFragment
