package ru.syneren.eshop.catalog.nodes.switchmaps

import ru.syneren.eshop.presentation.BaseView

interface BoardDetailsAnalytics: BaseView{

    /**
     * An empty string arrives for any link not built yet.
     */
    fun sendBoardLinks(boardId: String, bannerLink: String, catalogLink: String)

}

/** The app's analytics tracker implements the board details analytics under this name */
typealias BoardAnalytics = BoardDetailsAnalytics
