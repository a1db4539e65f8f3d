// Stand-in for Decoro's ru.tinkoff.decoro.parser.UnderscoreDigitSlotsParser: '_' is a digit to type, any other character is fixed.
package ru.tinkoff.decoro.parser

import ru.tinkoff.decoro.slots.Slot

class UnderscoreDigitSlotsParser {
    fun parseSlots(rawMask: CharSequence): Array<Slot> =
        Array(rawMask.length) { i -> if (rawMask[i] == '_') Slot.digit() else Slot.hardcoded(rawMask[i]) }
}
