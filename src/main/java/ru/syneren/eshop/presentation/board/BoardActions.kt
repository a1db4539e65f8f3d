package ru.syneren.eshop.presentation.board

import ru.syneren.eshop.catalog.nodes.switchmaps.BoardListActions

/** The board list screen's view methods, declared as [BoardListActions] */
typealias BoardActions = BoardListActions
