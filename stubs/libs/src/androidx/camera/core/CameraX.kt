// Stand-in for CameraX alpha (androidx.camera.core): CameraX, UseCase, Preview/PreviewConfig, ImageAnalysis/ImageAnalysisConfig, ImageProxy.
// This host has no camera device. Its camera is the picture file the system property "camera.image" names: while an
// ImageAnalysis is bound and its lifecycle started, its analyzer gets that picture as YUV_420_888 camera frames
// (about ten a second, a frame dropped while the analyzer is busy, as ACQUIRE_LATEST_IMAGE does). Without the
// property there are no frames; the preview never gets a surface.
package androidx.camera.core

import android.graphics.BitmapFactory
import android.graphics.ImageFormat
import android.graphics.SurfaceTexture
import android.media.Image
import android.os.Handler
import android.os.Looper
import android.util.Rational
import android.util.Size
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import java.io.File
import java.nio.ByteBuffer
import java.util.concurrent.atomic.AtomicBoolean

abstract class UseCase

object CameraX {
    private val bound = ArrayList<UseCase>()

    @JvmStatic
    fun bindToLifecycle(lifecycleOwner: LifecycleOwner, vararg useCases: UseCase) {
        // Nothing watches the lifecycle: frames stop only on unbindAll, while CameraX unbinds by
        // itself when the lifecycle is destroyed.
        bound.addAll(useCases)
        val picture = System.getProperty(CAMERA_IMAGE_PROPERTY)?.takeIf { it.isNotEmpty() } ?: return
        useCases.filterIsInstance<ImageAnalysis>().forEach { it.startFrames(lifecycleOwner, File(picture)) }
    }

    @JvmStatic
    fun unbindAll() {
        bound.filterIsInstance<ImageAnalysis>().forEach { it.stopFrames() }
        bound.clear()
    }

    /** The system property naming the picture the camera sees. */
    const val CAMERA_IMAGE_PROPERTY = "camera.image"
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

    private var camera: Thread? = null

    /** Hands the analyzer, on the configured handler, a frame of [picture] every 100 ms while [owner] is started. */
    internal fun startFrames(owner: LifecycleOwner, picture: File) {
        val frame = PictureFrame(picture)
        val handler = config.callbackHandler ?: Handler(Looper.getMainLooper())
        val busy = AtomicBoolean(false)
        camera = Thread({
            try {
                while (true) {
                    Thread.sleep(100)
                    // imageReaderMode is ignored: a frame is dropped while the analyzer is busy
                    // even under ACQUIRE_NEXT_IMAGE, which in CameraX keeps queued frames.
                    if (owner.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED) && busy.compareAndSet(false, true)) {
                        handler.post {
                            try {
                                analyzer?.analyze(frame, 0)
                            } finally {
                                busy.set(false)
                            }
                        }
                    }
                }
            } catch (e: InterruptedException) {
            }
        }, "camera").apply { isDaemon = true; start() }
    }

    internal fun stopFrames() {
        camera?.interrupt()
        camera = null
    }
}

/** A camera frame of the picture in [file]: its luminance as the Y plane, grey U and V planes at half size. */
private class PictureFrame(file: File) : ImageProxy {
    override val image: Image

    init {
        val bitmap = file.inputStream().use { BitmapFactory.decodeStream(it) } ?: throw IllegalArgumentException("camera: no picture in $file")
        val width = bitmap.width
        val height = bitmap.height
        val pixels = IntArray(width * height).also { bitmap.getPixels(it, 0, width, 0, 0, width, height) }
        val y = ByteArray(width * height) { i ->
            val p = pixels[i]
            ((299 * (p shr 16 and 0xff) + 587 * (p shr 8 and 0xff) + 114 * (p and 0xff)) / 1000).toByte()
        }
        val chroma = ByteArray(((width + 1) / 2) * ((height + 1) / 2)) { 128.toByte() }
        image = FrameImage(width, height, arrayOf(FramePlane(y, width), FramePlane(chroma, (width + 1) / 2), FramePlane(chroma, (width + 1) / 2)))
    }

    private class FramePlane(private val bytes: ByteArray, private val rowStride: Int) : Image.Plane() {
        override fun getRowStride() = rowStride
        override fun getPixelStride() = 1
        override fun getBuffer(): ByteBuffer = ByteBuffer.wrap(bytes).asReadOnlyBuffer()
    }

    private class FrameImage(private val width: Int, private val height: Int, private val planes: Array<Image.Plane>) : Image() {
        override fun getFormat() = ImageFormat.YUV_420_888
        override fun getWidth() = width
        override fun getHeight() = height
        /**
         * Each call gives the current time, unlike Image, whose timestamp stays fixed for a frame.
         */
        override fun getTimestamp() = System.nanoTime()
        override fun getTransform() = 0
        override fun getScalingMode() = 0
        override fun getPlanes() = planes
        override fun close() {}
    }
}
