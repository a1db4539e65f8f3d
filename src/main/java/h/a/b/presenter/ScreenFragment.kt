/*
 * Loggable subclass whose private constructor allows no instances outside itself; its companion is
 * empty.
 */
package h.a.b.presenter

import app.logging.Loggable

class ScreenFragment private constructor() : Loggable() {
    companion object {
    }
}
