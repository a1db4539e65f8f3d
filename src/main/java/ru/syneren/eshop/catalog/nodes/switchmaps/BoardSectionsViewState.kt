/*
 * Wraps the board list view so that each property goes through the presenter's bindProperty; the
 * sections start as an empty list and the loading flag starts as true.
 */
package ru.syneren.eshop.catalog.nodes.switchmaps

import ru.syneren.eshop.board.BoardSection

class BoardSectionsViewState(init: BoardListPresenter, delegate: BoardSectionsView) : BoardSectionsView {

    override var boardSectionList: List<BoardSection>	by init.bindProperty(delegate::boardSectionList, listOf())
    override var isLoadingShowed: Boolean	by init.bindProperty(delegate::isLoadingShowed, true)

}
