// Stand-in for firebase-ml-vision (com.google.firebase.ml.vision.common.FirebaseVisionImage): the luminance of a camera frame.
package com.google.firebase.ml.vision.common

import android.media.Image

/**
 * Keeps only the Y plane, one byte per pixel. The rotation argument is ignored, unlike in the real
 * image.
 */
class FirebaseVisionImage private constructor(
    internal val luminance: ByteArray,
    internal val width: Int,
    internal val height: Int
) {
    companion object {
        /** Takes the Y (luminance) plane of a YUV camera image. */
        @JvmStatic
        fun fromMediaImage(image: Image, rotation: Int): FirebaseVisionImage {
            val plane = image.planes[0]
            val buffer = plane.buffer.duplicate()
            val width = image.width
            val height = image.height
            val rowStride = plane.rowStride
            val pixelStride = plane.pixelStride
            val bytes = ByteArray(width * height)
            for (y in 0 until height) {
                for (x in 0 until width) {
                    bytes[y * width + x] = buffer.get(y * rowStride + x * pixelStride)
                }
            }
            return FirebaseVisionImage(bytes, width, height)
        }
    }
}
