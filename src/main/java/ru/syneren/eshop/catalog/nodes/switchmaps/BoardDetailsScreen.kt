/*
 * Screen contract the details presenter calls; both link arguments may be null.
 */
package ru.syneren.eshop.catalog.nodes.switchmaps

interface BoardDetailsScreen {

    fun showLoading()

    fun showBoardLinks(boardId: String, bannerLink: String?, catalogLink: String?)
}
