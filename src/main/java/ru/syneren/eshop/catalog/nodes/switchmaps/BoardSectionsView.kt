/*
 * State the board list view exposes: its sections and the loading flag.
 */
package ru.syneren.eshop.catalog.nodes.switchmaps

import ru.syneren.eshop.board.BoardSection

interface BoardSectionsView {

    var boardSectionList: List<BoardSection>

    var isLoadingShowed: Boolean
}
