package ru.syneren.eshop.catalog.nodes.switchmaps

interface BoardListActions{

    fun reloadBoards()

    fun openBoardLink(link: String)
}
