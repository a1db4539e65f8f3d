/*
 * Hand-written kotlinx.serialization serializer for FeedbackArgs that stores its one Boolean as
 * element 0 of a single-field structure. The file-level suppressions let it refer to the
 * serializer and descriptor types in the library's internal package.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package ru.syneren.eshop.ui.feedback

import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object FeedbackArgsSerializer : GeneratedSerializer<FeedbackArgs> {
  /**
   * The serial name given here is what encoded forms record. Element 0 is added as not optional,
   * so decoding input that lacks it fails.
   */
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("ru.syneren.eshop.ui.feedback.FeedbackFragment.Args", this, 1).apply {
    addElement("isNotMainScreen", false)
  }


  override fun deserialize(decoder: Decoder): FeedbackArgs {
    return decoder.beginStructure(descriptor).run {
      var isNotMainScreen: Boolean? = null


      feedLoop@ while (true) {
        when (val i = decodeElementIndex(descriptor)) {
          -2 -> {
            isNotMainScreen = decodeBooleanElement(descriptor, 0)
            break@feedLoop
          }
          CompositeDecoder.DECODE_DONE -> break@feedLoop
          // A repeated index 0 overwrites the earlier value, so the last occurrence wins.
          0 -> isNotMainScreen = decodeBooleanElement(descriptor, i)
          else -> throw UnknownFieldException(i)
        }
      }

      this.endStructure(descriptor)

      // If element 0 was never read, for example from an empty structure, this throws
      // MissingFieldException instead of falling back to false.
      FeedbackArgs(
          isNotMainScreen = isNotMainScreen ?: throw MissingFieldException("isNotMainScreen")
      )

    }
  }

  override fun serialize(encoder: Encoder, value: FeedbackArgs) {
    return encoder.beginStructure(descriptor).run {
      encodeBooleanElement(descriptor, 0, value.isNotMainScreen)
      endStructure(descriptor)
    }
  }

  override fun childSerializers() = arrayOf<KSerializer<*>>(BooleanSerializer)
}
