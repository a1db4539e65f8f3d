/*
 * View state holding the board being shown; it is null until one is set.
 */
package ru.syneren.eshop.catalog.nodes.switchmaps

import ru.syneren.eshop.board.InfoItemWithRelations

interface BoardViewState {

    var board: InfoItemWithRelations?
}
