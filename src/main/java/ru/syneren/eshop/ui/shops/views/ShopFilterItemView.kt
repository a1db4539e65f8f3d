package ru.syneren.eshop.ui.shops.views

import ru.syneren.eshop.ui.map.selector.ShopChipView

/** A filter chip of the shops map (favourites, open now). */
typealias ShopFilterItemView = ShopChipView
