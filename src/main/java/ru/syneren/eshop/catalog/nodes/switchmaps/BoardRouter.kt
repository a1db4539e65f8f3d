package ru.syneren.eshop.catalog.nodes.switchmaps

import ru.syneren.eshop.board.InfoItemWithRelations

interface BoardRouter{

    fun openCatalog(link: String)

    fun openBoardLinks(boardLinks: List<String>, header: String)

    fun openBoard(board: InfoItemWithRelations)

    fun openBanner(link: String)
}
