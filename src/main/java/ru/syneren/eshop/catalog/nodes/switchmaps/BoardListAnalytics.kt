/*
 * View-side hook for reporting that a board banner link was opened.
 */
package ru.syneren.eshop.catalog.nodes.switchmaps

import ru.syneren.eshop.presentation.BaseView

interface BoardListAnalytics : BaseView{

    fun sendOpenBanner(boardLink: String)

}
