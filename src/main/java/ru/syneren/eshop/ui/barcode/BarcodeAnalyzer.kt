/*
 * Detects EAN-13 barcodes in camera frames, analyzing at most one frame per second. analyze
 * throttles the frames, then analyzeImage tags the frame with the display rotation and starts an
 * asynchronous detection. The first barcode found goes to onSuccess and errors go to onFailure,
 * while an empty result calls neither.
 */
package ru.syneren.eshop.ui.barcode

import android.app.Activity
import android.content.Context
import android.media.Image
import android.view.WindowManager
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import com.google.firebase.ml.vision.FirebaseVision
import com.google.firebase.ml.vision.barcode.FirebaseVisionBarcode
import com.google.firebase.ml.vision.barcode.FirebaseVisionBarcodeDetector
import com.google.firebase.ml.vision.barcode.FirebaseVisionBarcodeDetectorOptions
import com.google.firebase.ml.vision.common.FirebaseVisionImage
import java.util.concurrent.TimeUnit

class BarcodeAnalyzer(
    private val activity: Activity,
    private val onSuccess: (FirebaseVisionBarcode) -> Unit,
    private val onFailure: (Exception) -> Unit
) : ImageAnalysis.Analyzer {

    private val detector: FirebaseVisionBarcodeDetector by lazy {
        val options = FirebaseVisionBarcodeDetectorOptions.Builder()
            .setBarcodeFormats(FirebaseVisionBarcode.FORMAT_EAN_13)
            .build()
        FirebaseVision.getInstance().getVisionBarcodeDetector(options)
    }
    private var lastAnalyzedTimestamp = 0L

    // Frames are analyzed at most once per second
    override fun analyze(imageProxy: ImageProxy, rotationDegrees: Int) {
        val currentTimestamp = System.currentTimeMillis()
        // The first frame always passes because lastAnalyzedTimestamp starts at 0. Example: frames
        // at 1000, 1400 and 2000 ms are run, skipped and run, since 2000 - 1000 = 1000 meets the
        // one-second limit.
        if (currentTimestamp - lastAnalyzedTimestamp >= TimeUnit.SECONDS.toMillis(1)) {
            val image = imageProxy.image!!
            analyzeImage(image)
            // Set when detection starts, not when its listeners fire.
            lastAnalyzedTimestamp = currentTimestamp
        }
    }

    private fun analyzeImage(image: Image) {
        val wm = activity.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val display = wm.defaultDisplay
        val rotation = display.rotation
        // Display.rotation yields a Surface.ROTATION_* value, which is passed as the image
        // rotation in place of rotationDegrees.
        val visionImage = FirebaseVisionImage.fromMediaImage(image, rotation)
        detector.detectInImage(visionImage).apply {
            addOnSuccessListener { result ->
                if (result.isNotEmpty()) {
                    val barcode = result.first()
                    onSuccess.invoke(barcode)
                }
            }
            addOnFailureListener { e -> onFailure.invoke(e) }
        }
    }

}
