/*
 * Camera scan screen for a discount card number: once its views are set up, it binds a CameraX
 * preview and an image analysis use case to the fragment's lifecycle. Preview frames go to the
 * view finder TextureView, whose transform is turned back against the display rotation. Analysis
 * frames go, on a background handler thread, to BarcodeAnalyzer, and each EAN-13 barcode's raw
 * value is submitted to the presenter. Setup errors are logged and the screen exits through the
 * router. CameraX is unbound both before binding and when the view is destroyed.
 */
package ru.syneren.eshop.ui.loyalty

import android.graphics.Color
import android.graphics.Matrix
import android.graphics.drawable.ColorDrawable
import android.os.Handler
import android.os.HandlerThread
import android.util.DisplayMetrics
import android.util.Rational
import android.util.Size
import android.view.Surface
import android.view.TextureView
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageAnalysisConfig
import androidx.camera.core.Preview
import androidx.camera.core.PreviewConfig
import androidx.camera.core.CameraX
import com.google.firebase.ml.vision.barcode.FirebaseVisionBarcode
import kotlinx.serialization.KSerializer
import ru.eshop.theox.R

import ru.syneren.eshop.ViewIds
import ru.syneren.eshop.loyalty3.CardNumberParams
import ru.syneren.eshop.loyalty3.CardNumberPresenter
import ru.syneren.eshop.loyalty3.CardNumberRouter
import ru.syneren.eshop.loyalty3.CardNumberState
import ru.syneren.eshop.loyalty3.CardNumberViewState
import ru.syneren.eshop.ui.BaseScreenFragment
import ru.syneren.eshop.ui.barcode.BarcodeAnalyzer
import ru.syneren.eshop.ui.scanhint.ScanOverlayDrawable
import ru.syneren.eshop.ui.main.MainActivity

class BarcodeScanFragment : BaseScreenFragment<CardNumberViewState, CardNumberParams,
        CardNumberState, CardNumberRouter,
        CardNumberPresenter, ScanDiscountNumberArgs>() {
    override val backIconRes: Int? get() = R.drawable.main_back
    override val layoutId = R.layout.loyalty_scan_discount_number_fragment
    override val serializer: KSerializer<ScanDiscountNumberArgs> =
        ScanDiscountNumberArgs.serializer()

    override fun initViews() {
        toolbar.title = ""
        // A white background with alpha 0 leaves the toolbar fully transparent over the camera
        // image.
        toolbar.background = ColorDrawable(Color.WHITE)
        toolbar.background.alpha = 0
        requireView().findViewById<View>(ViewIds.overlay).background =
            ScanOverlayDrawable(context!!)

        // Camera setup runs here, after the overlay is set, and reads the view finder's display
        // metrics.
        getViewStateHolder()

        requireView().findViewById<TextureView>(ViewIds.viewFinder).addOnLayoutChangeListener(
            ViewFinderLayoutListener(this)
        )
    }

    override val isHomeButtonVisible: Boolean
        get() {
            return torchOn
        }


    private var torchOn = false

    /**
     * Fetched through getPresenter on every access, including from the analyzer callback.
     */
    internal val presenter: CardNumberPresenter
        get() = getPresenter()


    private fun getViewStateHolder() {
        try {
            // Clears any use cases bound earlier, so the binding below starts from none.
            CameraX.unbindAll()
            val previewConfig = PreviewConfig.Builder().apply {
                // Target size and aspect ratio come from the full display; for example, a
                // 1080x2340 display asks for a 1080x2340 preview at ratio 1080:2340.
                val metrics = DisplayMetrics().also {
                    requireView().findViewById<TextureView>(ViewIds.viewFinder).display.getRealMetrics(it)
                }
                val size = Size(metrics.widthPixels, metrics.heightPixels)
                setTargetAspectRatio(Rational(metrics.widthPixels, metrics.heightPixels))
                setTargetResolution(size)
            }.build()

            val preview = Preview(previewConfig)
            preview.setOnPreviewOutputUpdateListener(Preview.OnPreviewOutputUpdateListener {
                val viewFinder = requireView().findViewById<TextureView>(ViewIds.viewFinder)
                // The view finder is removed and re-added at index 0 before it takes the new
                // surface texture, which leaves it as the parent's first child, drawn beneath its
                // siblings.
                val parent = viewFinder.parent as ViewGroup
                parent.removeView(viewFinder)
                parent.addView(viewFinder, 0)

                requireView().findViewById<TextureView>(ViewIds.viewFinder).surfaceTexture = it.surfaceTexture
                updateViewFinderTransform()
            })

            val analyzerConfigBuilder = ImageAnalysisConfig.Builder().apply {
                // Analysis callbacks run on this dedicated thread, off the main thread, and
                // ACQUIRE_LATEST_IMAGE lets frames that arrive during a slow analysis be skipped
                // in favour of the newest.
                val analyzerThread = HandlerThread("BarcodeAnalysis").apply { start() }
                setCallbackHandler(Handler(analyzerThread.looper))
                setImageReaderMode(ImageAnalysis.ImageReaderMode.ACQUIRE_LATEST_IMAGE)
            }.build()
            val analyzerUseCase = ImageAnalysis(analyzerConfigBuilder)
            val mainActivity = activity as MainActivity
            analyzerUseCase.setAnalyzer(
                BarcodeAnalyzer(
                    mainActivity,
                    { result: FirebaseVisionBarcode ->
                        if (result.format == FirebaseVisionBarcode.FORMAT_EAN_13) {
                            presenter.submitCardNumber(result.rawValue ?: "")
                        }
                    },
                    { e: Exception ->
                        logger?.logException(e)
                    }
                )
            )
            // From here on, both use cases follow this fragment's lifecycle.
            CameraX.bindToLifecycle(this, preview, analyzerUseCase)
        } catch (e: Exception) {
            // Any setup failure, including the cast of activity to MainActivity, is logged and the
            // screen closes.
            logger?.logException(e)
            router.exit()
        }
    }


    /**
     * Rotates the view finder's content by the negative display rotation around its center; for
     * example, ROTATION_90 on a 1080x1920 view gives a -90 degree turn about (540, 960). An
     * unknown rotation value leaves the transform unchanged.
     */
    internal fun updateViewFinderTransform() {
        val matrix = Matrix()
        val centerX = requireView().findViewById<TextureView>(ViewIds.viewFinder).width / 2f
        val centerY = requireView().findViewById<TextureView>(ViewIds.viewFinder).height / 2f

        val rotation = when (requireView().findViewById<TextureView>(ViewIds.viewFinder).display.rotation) {
            Surface.ROTATION_0 -> 0
            Surface.ROTATION_90 -> 90
            Surface.ROTATION_180 -> 180
            Surface.ROTATION_270 -> 270
            else -> return
        }

        matrix.postRotate(-rotation.toFloat(), centerX, centerY)
        requireView().findViewById<TextureView>(ViewIds.viewFinder).setTransform(matrix)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Unbinding here stops the camera use cases once the view is gone.
        CameraX.unbindAll()
        onViewDestroyed()
    }

    override fun onViewDestroyed() {
    }

    override fun createPresenter(): CardNumberPresenter =
        CardNumberPresenter()

    override fun createViewState(): CardNumberViewState =
        EmptyStateStub()

    override fun createViewMethods(): CardNumberParams =
        object : CardNumberParams {}

    override fun createRouter(): CardNumberRouter =
        object : CardNumberRouter {
            // Back navigation simply leaves this screen.
            override fun routeBack() {
                router.exit()
            }
        }

    /**
     * Looked up from the view on each access, so it is only valid while the view exists.
     */
    override val toolbar: Toolbar
        get() = requireView().findViewById(ViewIds.toolbar)

    companion object {
        // Each access builds a new LoyaltyBaseHelper and returns its logger, which may be null, so
        // callers use safe calls.
        val logger
            get() = LoyaltyBaseHelper().logger
    }
}
