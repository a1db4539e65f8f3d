@file:Suppress("DEPRECATION_ERROR")
package ru.syneren.eshop.ui.boardlist

import kotlinx.serialization.internal.SerializationConstructorMarker as b0
import kotlinx.serialization.encoding.CompositeEncoder as e_2
import kotlinx.serialization.KSerializer as p
import kotlinx.serialization.descriptors.SerialDescriptor as y
import ru.syneren.eshop.ui.FragmentHost

/**
 * Args with no fields: this screen opens without any input.
 */
class BoardListArgs : FragmentHost<BoardListFragment> {

    /**
     * Only this constructor gives the base class a factory that builds the fragment.
     */
    constructor() : super({
        BoardListFragment()
    })

    // Used when decoding; does not set up the fragment factory
    constructor(seen: Int, marker: b0?) : super()

    /**
     * BoardListFragment exposes this serializer as its own, so it encodes and decodes these args.
     */
    companion object {
        fun serializer(): p<BoardListArgs> = BoardListArgsSerializer

        // The args have no own fields, so nothing is written
        @JvmStatic
        fun writeSelf(self: BoardListArgs, output: e_2, serialDesc: y) {
        }
    }
}
