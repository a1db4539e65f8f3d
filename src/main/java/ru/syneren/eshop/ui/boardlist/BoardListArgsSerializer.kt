package ru.syneren.eshop.ui.boardlist

import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.p
import kotlinx.serialization.p0.h0
import kotlinx.serialization.p0.n
import kotlinx.serialization.y

object BoardListArgsSerializer : n<BoardListArgs> {
    private val descriptor: y = h0("ru.syneren.eshop.ui.board.list.BoardListFragment.Args", this)


    override fun a(decoder: kotlinx.serialization.i): BoardListArgs {
        val dec = decoder.a(descriptor)
        val index = dec.b(descriptor)
        // -2 means "read all", -1 means "read done"; the args have no fields, so any other index is unknown
        if (index != -2 && index != -1) {
            throw UnknownFieldException(index)
        }
        dec.a(descriptor)
        return BoardListArgs(0, null)
    }

    override fun a(encoder: kotlinx.serialization.n, obj: BoardListArgs) {
        val compositeOutput = encoder.a(descriptor)
        BoardListArgs.writeSelf(obj, compositeOutput, descriptor)
        compositeOutput.a(descriptor)
    }

    override fun a(): Array<p<*>> = emptyArray()

    override fun b(): y = descriptor
}
