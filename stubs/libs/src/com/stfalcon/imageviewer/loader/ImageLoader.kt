// Stand-in for the Stfalcon image viewer's com.stfalcon.imageviewer.loader.ImageLoader: loads one image into an ImageView.
package com.stfalcon.imageviewer.loader

import android.widget.ImageView

fun interface ImageLoader<T> {
    fun loadImage(imageView: ImageView, image: T)
}
