/*
 * An empty ShopsMapDependencies that the dialog returns as its router, adding no behavior.
 */
package ru.syneren.eshop.ui.map.selector

import ru.syneren.eshop.map.ShopsMapDependencies

class NoopShopsSink : ShopsMapDependencies
