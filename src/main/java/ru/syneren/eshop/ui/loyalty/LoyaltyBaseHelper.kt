/*
 * An empty Loggable subclass that adds no state or behaviour of its own.
 */
package ru.syneren.eshop.ui.loyalty

import app.logging.Loggable

class LoyaltyBaseHelper : Loggable() {
}
