/*
 * Interface for anything that is aimed at a screen, held as an untyped object.
 */
package h.a.b.presenter

interface ScreenOperation {
    val screen: Any
}
