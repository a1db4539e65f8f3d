/*
 * Implements ShopsMapListener with no overrides, so it relies only on the interface's own members.
 */
package ru.syneren.eshop.ui.shops

import ru.syneren.eshop.map.ShopsMapListener

class EmptyShopListener : ShopsMapListener
