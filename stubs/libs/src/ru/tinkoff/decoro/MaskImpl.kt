// Stand-in for Decoro's ru.tinkoff.decoro.MaskImpl: lays typed digits into the mask's input slots.
package ru.tinkoff.decoro

import ru.tinkoff.decoro.slots.Slot

class MaskImpl private constructor(
    private val slots: Array<Slot>,
    /** A terminated mask takes no more input than it has slots. */
    val isTerminated: Boolean
) {
    private var placeholder: Char = '_'
    private var showingEmptySlots = false

    fun setPlaceholder(placeholder: Char) {
        this.placeholder = placeholder
    }

    fun setShowingEmptySlots(showingEmptySlots: Boolean) {
        this.showingEmptySlots = showingEmptySlots
    }

    /** The typed digits of [input]: a character standing where the mask has that same fixed character is the mask's. */
    fun extractInput(input: CharSequence): String {
        val digits = StringBuilder()
        for ((i, c) in input.withIndex()) {
            if (i < slots.size && slots[i].isHardcoded && slots[i].hardcodedValue == c) continue
            if (c.isDigit()) digits.append(c)
        }
        return digits.toString()
    }

    /** [digits] laid into the input slots; fixed characters up to the last typed digit (or all slots with placeholders). */
    fun format(digits: CharSequence): String {
        val out = StringBuilder()
        val filled = StringBuilder()
        var next = 0
        for (slot in slots) {
            if (slot.isHardcoded) {
                filled.append(slot.hardcodedValue!!)
                continue
            }
            if (next < digits.length) {
                out.append(filled).append(digits[next++])
                filled.setLength(0)
            } else if (showingEmptySlots) {
                out.append(filled).append(placeholder)
                filled.setLength(0)
            } else {
                break
            }
        }
        if (showingEmptySlots) out.append(filled)
        if (!isTerminated && next < digits.length) out.append(digits, next, digits.length)
        return out.toString()
    }

    /** Number of input slots. */
    val inputSize: Int get() = slots.count { !it.isHardcoded }

    companion object {
        @JvmStatic
        fun createTerminated(slots: Array<Slot>): MaskImpl = MaskImpl(slots, true)
    }
}
