// Stand-in for CameraX alpha (androidx.camera.core): CameraX, UseCase, Preview/PreviewConfig, ImageAnalysis/ImageAnalysisConfig, ImageProxy.
// This host has no camera: use cases bind to the lifecycle but never get a preview surface or a frame.
package androidx.camera.core

import android.graphics.SurfaceTexture
import android.media.Image
import android.os.Handler
import android.util.Rational
import android.util.Size
import androidx.lifecycle.LifecycleOwner

abstract class UseCase

object CameraX {
    private val bound = ArrayList<UseCase>()

    @JvmStatic
    fun bindToLifecycle(lifecycleOwner: LifecycleOwner, vararg useCases: UseCase) {
        bound.addAll(useCases)
    }

    @JvmStatic
    fun unbindAll() {
        bound.clear()
    }
}

class PreviewConfig private constructor(val targetAspectRatio: Rational?, val targetResolution: Size?) {
    class Builder {
        private var aspectRatio: Rational? = null
        private var resolution: Size? = null

        fun setTargetAspectRatio(aspectRatio: Rational): Builder = apply { this.aspectRatio = aspectRatio }

        fun setTargetResolution(resolution: Size): Builder = apply { this.resolution = resolution }

        fun build(): PreviewConfig = PreviewConfig(aspectRatio, resolution)
    }
}

class Preview(val config: PreviewConfig) : UseCase() {
    /** The camera's output surface, handed to the listener when the camera starts. */
    class PreviewOutput internal constructor(val surfaceTexture: SurfaceTexture)

    fun interface OnPreviewOutputUpdateListener {
        fun onUpdated(output: PreviewOutput)
    }

    private var listener: OnPreviewOutputUpdateListener? = null

    fun setOnPreviewOutputUpdateListener(listener: OnPreviewOutputUpdateListener?) {
        this.listener = listener
    }
}

/** A camera frame. */
interface ImageProxy {
    val image: Image?
}

class ImageAnalysisConfig private constructor(val callbackHandler: Handler?, val imageReaderMode: ImageAnalysis.ImageReaderMode) {
    class Builder {
        private var handler: Handler? = null
        private var mode = ImageAnalysis.ImageReaderMode.ACQUIRE_NEXT_IMAGE

        fun setCallbackHandler(handler: Handler): Builder = apply { this.handler = handler }

        fun setImageReaderMode(mode: ImageAnalysis.ImageReaderMode): Builder = apply { this.mode = mode }

        fun build(): ImageAnalysisConfig = ImageAnalysisConfig(handler, mode)
    }
}

class ImageAnalysis(val config: ImageAnalysisConfig) : UseCase() {
    enum class ImageReaderMode { ACQUIRE_LATEST_IMAGE, ACQUIRE_NEXT_IMAGE }

    fun interface Analyzer {
        fun analyze(image: ImageProxy, rotationDegrees: Int)
    }

    private var analyzer: Analyzer? = null

    fun setAnalyzer(analyzer: Analyzer?) {
        this.analyzer = analyzer
    }
}
