/*
 * Lets the image viewer load each gallery URL into its ImageView through Glide, tied to that
 * view's lifecycle.
 */
package ru.syneren.eshop.ui.catalog.details

import android.widget.ImageView
import com.stfalcon.imageviewer.loader.ImageLoader
import com.bumptech.glide.Glide

internal object GlideImageLoader : ImageLoader<String> {
    override fun loadImage(view: ImageView, url: String) {
        Glide.with(view).load(url).into(view)
    }
}
