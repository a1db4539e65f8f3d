/*
 * Names a screen by the simple name of its runtime class.
 */
package h.a.b.presenter

object ScreenNames {
    /**
     * For an anonymous class this returns an empty string.
     */
    fun nameOf(screen: Any): String = screen.javaClass.simpleName
}
