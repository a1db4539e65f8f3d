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
import androidx.camera.core.a2
import androidx.camera.core.b2
import androidx.camera.core.i3
import androidx.camera.core.k3
import androidx.camera.core.l3
import androidx.camera.core.n0
import androidx.camera.core.z1
import com.google.firebase.ml.vision.barcode.FirebaseVisionBarcode
import kotlinx.serialization.KSerializer
import ru.eshop.theox.R
import ru.syneren.eshop.EshopApp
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
    override fun getTitleResId(): Int? = R.drawable.main_back
    override val layoutId = R.layout.loyalty_scan_discount_number_fragment
    override val serializer: KSerializer<ScanDiscountNumberArgs> =
        ScanDiscountNumberArgs.serializer()

    override fun initViews() {
        toolbar.title = ""
        toolbar.background = ColorDrawable(Color.WHITE)
        toolbar.background.alpha = 0
        requireView().findViewById<View>(ViewIds.overlay).background =
            ScanOverlayDrawable(context!!)

        getViewStateHolder()

        requireView().findViewById<TextureView>(ViewIds.viewFinder).addOnLayoutChangeListener(
            ViewFinderLayoutListener(this)
        )
    }

    override val isHomeButtonEnabled: Boolean
        get() {
            return torchOn
        }


    private var torchOn = false


    private fun getViewStateHolder() {
        try {
            n0.f()
            val previewConfig = l3().apply {
                val metrics = DisplayMetrics().also {
                    requireView().findViewById<TextureView>(ViewIds.viewFinder).display.getRealMetrics(it)
                }
                val size = Size(metrics.widthPixels, metrics.heightPixels)
                a(Rational(metrics.widthPixels, metrics.heightPixels))
                b(size)
            }.a()

            val preview = k3(previewConfig)
            preview.a(i3 {
                val viewFinder = requireView().findViewById<TextureView>(ViewIds.viewFinder)
                val parent = viewFinder.parent as ViewGroup
                parent.removeView(viewFinder)
                parent.addView(requireView().findViewById<TextureView>(ViewIds.viewFinder), 0)

                requireView().findViewById<TextureView>(ViewIds.viewFinder).surfaceTexture = it.b()
                updateViewFinderTransform()
            })

            val analyzerConfigBuilder = b2().apply {
                val analyzerThread = HandlerThread("BarcodeAnalysis").apply { start() }
                a(Handler(analyzerThread.looper))
                a(z1.ACQUIRE_LATEST_IMAGE)
            }.a()
            val analyzerUseCase = a2(analyzerConfigBuilder)
            val mainActivity = activity as MainActivity
            analyzerUseCase.a(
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
            n0.a(this, preview, analyzerUseCase)
        } catch (e: Exception) {
            logger?.logException(e)
            router.routeBack()
        }
    }


    private fun updateViewFinderTransform() {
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
        n0.f()
        onViewDestroyed()
    }

    override fun onViewDestroyed() {
    }

    override fun createPresenter(): CardNumberPresenter =
        CardNumberPresenter()

    override fun createView(): CardNumberViewState =
        EmptyStateStub()

    override val errorView: CardNumberParams =
        object : CardNumberParams {}

    override val router: CardNumberRouter =
        object : CardNumberRouter {
            override fun routeBack() {
                getScreen().exit()
            }
        }

    override val toolbar: Toolbar
        get() = requireView().findViewById(ViewIds.toolbar)

    companion object {
        val logger
            get() = EshopApp.logger
    }
}
