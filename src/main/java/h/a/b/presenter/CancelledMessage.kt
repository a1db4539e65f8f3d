/*
 * Produces the operation's screen name followed by the word cancelled.
 */
package h.a.b.presenter

private class CancelledMessage(private val outer: ScreenOperation) : () -> String { override fun invoke() = "${ScreenNames.nameOf(outer.screen)} cancelled" }
