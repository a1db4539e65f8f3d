/*
 * Copies presenter state into the fragment's views. Setting state resizes the banner list and
 * hands images and blocks to the adapters. Setting loading toggles the refresh spinner. Both
 * setters touch views, so the fragment's view must already exist.
 */
package ru.syneren.eshop.ui.about

import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import ru.syneren.eshop.ViewIds
import ru.syneren.eshop.entity.about.About
import ru.syneren.eshop.presentation.about.AboutView

internal class AboutViewImpl(internal val fragment: AboutFragment) : AboutView.State {

    override var state: About? = null
        set(value) {
            // A null value skips every view update but is still stored.
            value?.let { about ->
                fragment.requireView().findViewById<RecyclerView>(ViewIds.sliderView).run {
                    // A single banner keeps its own width and is centered; several fill the row
                    (layoutParams as LinearLayout.LayoutParams).apply {
                        // With one image the list gets WRAP_CONTENT and centered gravity. With
                        // zero or two images it gets MATCH_PARENT and no gravity. The cast assumes
                        // the parent is a LinearLayout.
                        gravity = if (about.images.size == 1) Gravity.CENTER_HORIZONTAL
                        else Gravity.NO_GRAVITY
                        width = if (about.images.size == 1) ViewGroup.LayoutParams.WRAP_CONTENT
                        else ViewGroup.LayoutParams.MATCH_PARENT
                    }.let { layoutParams = it }
                }

                fragment.aboutBannersAdapter.setImageUrls(about.images)
                fragment.aboutBlocksAdapter.setBlocks(about.blocks)
            }
            field = value
        }

    /**
     * The initializer does not run the setter, so the spinner only changes on the first
     * assignment.
     */
    override var loading: Boolean = true
        set(value) {
            fragment.requireView().findViewById<SwipeRefreshLayout>(ViewIds.swipeRefreshLayout).isRefreshing =
                value
            field = value
        }

}
