package ru.syneren.eshop.ui.boardlist

import kotlinx.serialization.b0
import kotlinx.serialization.e_2
import kotlinx.serialization.p
import kotlinx.serialization.y
import ru.syneren.eshop.ui.FragmentHost

class BoardListArgs : FragmentHost<BoardListFragment> {

    constructor() : super({
        BoardListFragment()
    })

    // Used when decoding; does not set up the fragment factory
    constructor(seen: Int, marker: b0?) : super()

    companion object {
        fun serializer(): p<BoardListArgs> = BoardListArgsSerializer

        // The args have no own fields, so nothing is written
        @JvmStatic
        fun writeSelf(self: BoardListArgs, output: e_2, serialDesc: y) {
        }
    }
}
