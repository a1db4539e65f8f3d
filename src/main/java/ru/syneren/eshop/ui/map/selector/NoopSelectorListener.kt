/*
 * An empty ShopsMapRouter2 that the dialog returns from getViewMethods, adding no behavior.
 */
package ru.syneren.eshop.ui.map.selector

import ru.syneren.eshop.map.ShopsMapRouter2

class NoopSelectorListener : ShopsMapRouter2
