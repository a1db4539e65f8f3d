/*
 * Board view state whose board property is bound through the details presenter and starts as null.
 */
package ru.syneren.eshop.catalog.nodes.switchmaps

import ru.syneren.eshop.board.InfoItemWithRelations

class BoardStateImpl(
    init: BoardDetailsPresenter,
    delegate: BoardViewState
): BoardViewState {

    override var board: InfoItemWithRelations?	by init.bindProperty(delegate::board, null)
}
