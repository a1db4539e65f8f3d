package ru.syneren.eshop.ui.catalog.details

import android.widget.ImageView
import b.e.a.i.a_2
import com.bumptech.glide.Glide

internal object GlideImageLoader : a_2<String> {
    override fun a(view: ImageView, url: String) {
        Glide.with(view).load(url).into(view)
    }
}
