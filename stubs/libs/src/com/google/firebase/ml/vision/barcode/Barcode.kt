// Stand-in for firebase-ml-vision barcodes (com.google.firebase.ml.vision.barcode): FirebaseVisionBarcode, its detector and options.
// Decoding is done on this machine with ZXing.
package com.google.firebase.ml.vision.barcode

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.ml.vision.common.FirebaseVisionImage
import com.google.zxing.BarcodeFormat
import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.MultiFormatReader
import com.google.zxing.NotFoundException
import com.google.zxing.PlanarYUVLuminanceSource
import com.google.zxing.common.HybridBinarizer

/**
 * Only these five formats exist here, while the real class has more. A barcode carries just its
 * format and raw text.
 */
class FirebaseVisionBarcode internal constructor(val format: Int, val rawValue: String?) {
    companion object {
        const val FORMAT_ALL_FORMATS = 0
        const val FORMAT_CODE_128 = 1
        const val FORMAT_QR_CODE = 256
        const val FORMAT_EAN_13 = 32
        const val FORMAT_EAN_8 = 64
        const val FORMAT_PDF417 = 2048

        internal val zxingFormats = mapOf(
            FORMAT_CODE_128 to BarcodeFormat.CODE_128,
            FORMAT_QR_CODE to BarcodeFormat.QR_CODE,
            FORMAT_EAN_13 to BarcodeFormat.EAN_13,
            FORMAT_EAN_8 to BarcodeFormat.EAN_8,
            FORMAT_PDF417 to BarcodeFormat.PDF_417
        )
    }
}

class FirebaseVisionBarcodeDetectorOptions private constructor(internal val formats: Set<Int>) {
    class Builder {
        private var formats: Set<Int> = setOf(FirebaseVisionBarcode.FORMAT_ALL_FORMATS)

        fun setBarcodeFormats(format: Int, vararg moreFormats: Int): Builder = apply {
            formats = setOf(format) + moreFormats.toSet()
        }

        fun build(): FirebaseVisionBarcodeDetectorOptions = FirebaseVisionBarcodeDetectorOptions(formats)
    }
}

class FirebaseVisionBarcodeDetector internal constructor(private val options: FirebaseVisionBarcodeDetectorOptions) {

    /** The barcodes found in [image] (at most one here), empty when there is none. */
    fun detectInImage(image: FirebaseVisionImage): Task<List<FirebaseVisionBarcode>> {
        val wanted = if (FirebaseVisionBarcode.FORMAT_ALL_FORMATS in options.formats) {
            FirebaseVisionBarcode.zxingFormats.values.toList()
        } else {
            options.formats.mapNotNull { FirebaseVisionBarcode.zxingFormats[it] }
        }
        val reader = MultiFormatReader().apply {
            setHints(mapOf(DecodeHintType.POSSIBLE_FORMATS to wanted, DecodeHintType.TRY_HARDER to true))
        }
        val source = PlanarYUVLuminanceSource(
            image.luminance, image.width, image.height, 0, 0, image.width, image.height, false
        )
        // Decoding runs on the calling thread, and the task is already complete when it is
        // returned. The real detector works in the background.
        return try {
            val result = reader.decodeWithState(BinaryBitmap(HybridBinarizer(source)))
            val format = FirebaseVisionBarcode.zxingFormats.entries.first { it.value == result.barcodeFormat }.key
            Tasks.forResult(listOf(FirebaseVisionBarcode(format, result.text)))
        } catch (e: NotFoundException) {
            Tasks.forResult(emptyList())
        }
    }
}
