/*
 * Serializer for BoardListArgs, which carries no fields. The descriptor declares zero elements,
 * decoding only checks that the structure is empty, and encoding opens and closes an empty
 * structure around writeSelf.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package ru.syneren.eshop.ui.boardlist

import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object BoardListArgsSerializer : GeneratedSerializer<BoardListArgs> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("ru.syneren.eshop.ui.board.list.BoardListFragment.Args", this, 0)


    override fun deserialize(decoder: Decoder): BoardListArgs {
        val dec = decoder.beginStructure(descriptor)
        val index = dec.decodeElementIndex(descriptor)
        // -2 means "read all", -1 means "read done"; the args have no fields, so any other index is unknown
        if (index != -2 && index != -1) {
            throw UnknownFieldException(index)
        }
        dec.endStructure(descriptor)
        // Uses the decoding constructor, which does not set up the fragment factory that the
        // no-argument constructor provides; that constructor reads neither the 0 nor the null.
        return BoardListArgs(0, null)
    }

    override fun serialize(encoder: Encoder, obj: BoardListArgs) {
        val compositeOutput = encoder.beginStructure(descriptor)
        BoardListArgs.writeSelf(obj, compositeOutput, descriptor)
        compositeOutput.endStructure(descriptor)
    }

    /**
     * Empty, matching the zero element count given to the descriptor.
     */
    override fun childSerializers(): Array<KSerializer<*>> = emptyArray()

}
