/*
 * Singleton string comparator using structural equality, so equal contents match.
 */
package ru.syneren.eshop.ui.boardlist.adapter

internal object StringEqualsFunction : (String, String) -> Boolean {

    override fun invoke(p1: String, p2: String): Boolean {
        return p1 == p2
    }
}
