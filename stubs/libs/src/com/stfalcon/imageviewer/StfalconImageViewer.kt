// Stand-in for the Stfalcon image viewer (com.stfalcon.imageviewer.StfalconImageViewer and its Builder):
// a full-screen dialog paging through the images, with an optional overlay view on top.
package com.stfalcon.imageviewer

import android.app.Dialog
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.stfalcon.imageviewer.loader.ImageLoader

/**
 * Pages through the images in a plain ViewPager. The swipe-to-dismiss and zooming settings are
 * stored but do nothing here, whereas the real viewer supports both.
 */
class StfalconImageViewer<T> private constructor(private val builder: Builder<T>) {

    private val dialog: Dialog = Dialog(builder.context, android.R.style.Theme_Black_NoTitleBar_Fullscreen)

    init {
        val context = builder.context
        val pager = ViewPager(context).apply {
            adapter = ImagesAdapter(builder.images, builder.imageLoader)
            pageMargin = builder.imageMarginPixels
            currentItem = builder.startPosition.coerceIn(0, maxOf(0, builder.images.size - 1))
        }
        val root = FrameLayout(context).apply {
            setBackgroundColor(builder.backgroundColor)
            addView(pager, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
            builder.overlayView?.let { overlay ->
                (overlay.parent as? ViewGroup)?.removeView(overlay)
                addView(overlay, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
            }
        }
        dialog.setContentView(root)
        dialog.setCancelable(true)
        if (!builder.hiddenStatusBar) {
            dialog.window?.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        }
    }

    fun show() {
        dialog.show()
    }

    fun dismiss() {
        dialog.dismiss()
    }

    /**
     * Same as dismiss in this stub, while the real close animates the viewer out first.
     */
    fun close() {
        dialog.dismiss()
    }

    private class ImagesAdapter<T>(private val images: List<T>, private val loader: ImageLoader<T>) : PagerAdapter() {
        override fun getCount(): Int = images.size

        override fun isViewFromObject(view: View, item: Any): Boolean = view === item

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val imageView = ImageView(container.context).apply {
                scaleType = ImageView.ScaleType.FIT_CENTER
            }
            container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            loader.loadImage(imageView, images[position])
            return imageView
        }

        override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
            container.removeView(item as View)
        }
    }

    class Builder<T>(context: Context?, internal val images: List<T>, internal val imageLoader: ImageLoader<T>) {
        internal val context: Context = requireNotNull(context) { "No context for the image viewer" }
        internal var startPosition = 0
        internal var backgroundColor = 0xff000000.toInt()
        internal var imageMarginPixels = 0
        internal var overlayView: View? = null
        internal var hiddenStatusBar = true
        internal var swipeToDismiss = true
        internal var zooming = true

        fun withStartPosition(position: Int): Builder<T> = apply { startPosition = position }

        fun withBackgroundColor(color: Int): Builder<T> = apply { backgroundColor = color }

        fun withImageMarginPixels(marginPixels: Int): Builder<T> = apply { imageMarginPixels = marginPixels }

        fun withOverlayView(view: View?): Builder<T> = apply { overlayView = view }

        fun withHiddenStatusBar(value: Boolean): Builder<T> = apply { hiddenStatusBar = value }

        fun allowSwipeToDismiss(value: Boolean): Builder<T> = apply { swipeToDismiss = value }

        fun allowZooming(value: Boolean): Builder<T> = apply { zooming = value }

        fun build(): StfalconImageViewer<T> = StfalconImageViewer(this)

        fun show(): StfalconImageViewer<T> = build().also { it.show() }
    }
}
