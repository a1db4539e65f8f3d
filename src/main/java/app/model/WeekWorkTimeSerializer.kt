/*
 * Converts WeekWorkTime values to and from kotlinx.serialization formats as a structure of seven
 * optional weekday elements with two-letter keys. The descriptor lists the keys alphabetically
 * (fr, mo, sa, su, th, tu, we), and serialize, deserialize and childSerializers all use this as
 * the index order 0 to 6, not calendar order. Each day goes through WorkTimeSerializer and may be
 * null. Deserialize never throws for an absent day; the day simply stays null. The alias at the
 * end names the same object SLWeekWorkTimeSerializer.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.model

import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.builtins.nullable

internal object WeekWorkTimeSerializer : GeneratedSerializer<WeekWorkTime> {
    override val descriptor: SerialDescriptor

    init {
        // Formats identify the structure by the serial name string, and the count of 7 must equal
        // the number of addElement calls below.
        val classDescriptor = PluginGeneratedSerialDescriptor(
            "ru.syneren.sl.summer.model.SLWeekWorkTime", this, 7
        )
        // true marks the element as optional, so input may omit the key and the matching day then
        // stays null after decoding.
        classDescriptor.addElement("fr", true)
        classDescriptor.addElement("mo", true)
        classDescriptor.addElement("sa", true)
        classDescriptor.addElement("su", true)
        classDescriptor.addElement("th", true)
        classDescriptor.addElement("tu", true)
        classDescriptor.addElement("we", true)
        descriptor = classDescriptor
    }

    /**
     * Writes [obj] inside a structure described by [descriptor].
     */
    override fun serialize(encoder: Encoder, obj: WeekWorkTime) {
        var output: CompositeEncoder
        output = encoder.beginStructure(descriptor)
        // A day is written when it is non-null, or when the encoder asks for default values as
        // well. For example, a null friday under a format that skips defaults leaves out the fr
        // key entirely.
        if (output.shouldEncodeElementDefault(descriptor, 0) || obj.friday != null) output.encodeNullableSerializableElement(descriptor, 0, WorkTimeSerializer, obj.friday)
        // The same rule applies to each remaining day, and each index must match its key in init:
        // 1 is mo and 6 is we.
        if (output.shouldEncodeElementDefault(descriptor, 1) || obj.monday != null) output.encodeNullableSerializableElement(descriptor, 1, WorkTimeSerializer, obj.monday)
        if (output.shouldEncodeElementDefault(descriptor, 2) || obj.saturday != null) output.encodeNullableSerializableElement(descriptor, 2, WorkTimeSerializer, obj.saturday)
        if (output.shouldEncodeElementDefault(descriptor, 3) || obj.sunday != null) output.encodeNullableSerializableElement(descriptor, 3, WorkTimeSerializer, obj.sunday)
        if (output.shouldEncodeElementDefault(descriptor, 4) || obj.thursday != null) output.encodeNullableSerializableElement(descriptor, 4, WorkTimeSerializer, obj.thursday)
        if (output.shouldEncodeElementDefault(descriptor, 5) || obj.tuesday != null) output.encodeNullableSerializableElement(descriptor, 5, WorkTimeSerializer, obj.tuesday)
        if (output.shouldEncodeElementDefault(descriptor, 6) || obj.wednesday != null) output.encodeNullableSerializableElement(descriptor, 6, WorkTimeSerializer, obj.wednesday)
        output.endStructure(descriptor)
    }

    /**
     * Reads the optional work time of each weekday and builds a [WeekWorkTime] from them.
     */
    override fun deserialize(decoder: Decoder): WeekWorkTime {
        val input = decoder.beginStructure(descriptor)
        @Suppress("UNCHECKED_CAST")
        val workTimeSerializer = WorkTimeSerializer as DeserializationStrategy<WorkTime?>
        var readAll = false
        // Bit mask of days already decoded, from 1 for fr up to 64 for we. It only decides whether
        // a repeated key receives the earlier value; it is never checked for missing days.
        var seen1 = 0
        var fr: WorkTime? = null
        var mo: WorkTime? = null
        var sa: WorkTime? = null
        var su: WorkTime? = null
        var th: WorkTime? = null
        var tu: WorkTime? = null
        var we: WorkTime? = null
        while (true) {
            val index = input.decodeElementIndex(descriptor)
            // -1 marks the end of the structure
            if (index == -1) {
                break
            }
            // -2 means every element follows in declaration order
            if (index == -2) {
                readAll = true
            } else if (index < 0 || index > 6) {
                throw UnknownFieldException(index)
            }
            if (readAll || index == 0) {
                // A repeated fr key passes the earlier value as the previous value, and each of
                // the other six days follows the same pattern with its own bit.
                fr = if (seen1 and 1 != 0) {
                    input.decodeNullableSerializableElement(descriptor, 0, workTimeSerializer, fr)
                } else {
                    input.decodeNullableSerializableElement(descriptor, 0, workTimeSerializer)
                }
                seen1 = seen1 or 1
            }
            if (readAll || index == 1) {
                mo = if (seen1 and 2 != 0) {
                    input.decodeNullableSerializableElement(descriptor, 1, workTimeSerializer, mo)
                } else {
                    input.decodeNullableSerializableElement(descriptor, 1, workTimeSerializer)
                }
                seen1 = seen1 or 2
            }
            if (readAll || index == 2) {
                sa = if (seen1 and 4 != 0) {
                    input.decodeNullableSerializableElement(descriptor, 2, workTimeSerializer, sa)
                } else {
                    input.decodeNullableSerializableElement(descriptor, 2, workTimeSerializer)
                }
                seen1 = seen1 or 4
            }
            if (readAll || index == 3) {
                su = if (seen1 and 8 != 0) {
                    input.decodeNullableSerializableElement(descriptor, 3, workTimeSerializer, su)
                } else {
                    input.decodeNullableSerializableElement(descriptor, 3, workTimeSerializer)
                }
                seen1 = seen1 or 8
            }
            if (readAll || index == 4) {
                th = if (seen1 and 16 != 0) {
                    input.decodeNullableSerializableElement(descriptor, 4, workTimeSerializer, th)
                } else {
                    input.decodeNullableSerializableElement(descriptor, 4, workTimeSerializer)
                }
                seen1 = seen1 or 16
            }
            if (readAll || index == 5) {
                tu = if (seen1 and 32 != 0) {
                    input.decodeNullableSerializableElement(descriptor, 5, workTimeSerializer, tu)
                } else {
                    input.decodeNullableSerializableElement(descriptor, 5, workTimeSerializer)
                }
                seen1 = seen1 or 32
            }
            if (readAll || index == 6) {
                we = if (seen1 and 64 != 0) {
                    input.decodeNullableSerializableElement(descriptor, 6, workTimeSerializer, we)
                } else {
                    input.decodeNullableSerializableElement(descriptor, 6, workTimeSerializer)
                }
                seen1 = seen1 or 64
            }
            // In sequential mode all seven reads above have already run, so the loop stops here.
            if (readAll) {
                break
            }
        }
        input.endStructure(descriptor)
        // Days whose key never appeared are passed as null, because nothing else ever assigns
        // their variables.
        return WeekWorkTime(friday = fr, monday = mo, saturday = sa, sunday = su, thursday = th, tuesday = tu, wednesday = we)
    }

    /**
     * Serializers of the elements, in the order of [descriptor].
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        // Every slot uses the nullable wrapper, because each of the seven elements may hold null.
        val serializers = arrayOf<KSerializer<*>>(
            WorkTimeSerializer.nullable,
            WorkTimeSerializer.nullable,
            WorkTimeSerializer.nullable,
            WorkTimeSerializer.nullable,
            WorkTimeSerializer.nullable,
            WorkTimeSerializer.nullable,
            WorkTimeSerializer.nullable
        )
        return serializers
    }
}
/**
 * Lets code refer to the same serializer object under the name SLWeekWorkTimeSerializer.
 */
internal typealias SLWeekWorkTimeSerializer = WeekWorkTimeSerializer
