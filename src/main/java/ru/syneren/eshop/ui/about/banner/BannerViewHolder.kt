/*
 * Loads one banner image with Glide into the holder's imageView, center-cropped with a placeholder
 * shown while loading, and then sizes the holder's root view from the screen width on every bind.
 */
package ru.syneren.eshop.ui.about.banner

import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.request.RequestOptions
import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.about_banner.*
import ru.eshop.theox.R

class BannerViewHolder        (override val containerView: View) : RecyclerView.ViewHolder(containerView), LayoutContainer {

    fun loadImage(pageUrl: String) {
        val request: RequestBuilder<Drawable> = Glide.with(imageView).load(pageUrl)
        request.apply(RequestOptions().placeholder(R.drawable.main_placeholder_large).centerCrop())
        request.into(imageView)
        // The banner takes a fixed share of the screen width and keeps its aspect ratio
        val width = containerView.resources.displayMetrics.widthPixels * WIDTH_RATIO
        // On a 1080-pixel-wide screen this gives about 900 pixels wide by about 492 high, both
        // truncated by toInt.
        containerView.layoutParams = ViewGroup.LayoutParams(
                width.toInt(), (width / IMAGE_DIMEN_RATIO).toInt())
    }

    companion object {
        private const val WIDTH_RATIO = 0.8333333f
        private const val IMAGE_DIMEN_RATIO = 1.8292683f
    }
}
