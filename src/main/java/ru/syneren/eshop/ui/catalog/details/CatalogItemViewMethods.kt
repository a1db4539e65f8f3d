/*
 * Implements the detail screen's view callbacks through a fragment reference that every method
 * reads. Errors become long toasts. Sharing runs as a main-thread coroutine: it builds a send
 * intent, fetches the product image on the IO dispatcher, and opens a chooser only if the fragment
 * is still added. The gallery viewer is kept in a field so that its overlay's close button can
 * dismiss it.
 */
package ru.syneren.eshop.ui.catalog.details

import android.content.Intent
import android.graphics.Color
import android.util.Log
import android.widget.Toast
import androidx.core.content.FileProvider
import com.stfalcon.imageviewer.StfalconImageViewer
import com.bumptech.glide.Glide
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.eshop.theox.R
import ru.syneren.eshop.catalog.model.CatalogItemWithRemains
import ru.syneren.eshop.catalog.model.Gallery
import ru.syneren.eshop.presentation.catalog.FavoriteProductsView
import ru.syneren.eshop.ui.catalog.view.gallery.CatalogItemImageOverlayView
import ru.syneren.eshop.ui.dip
import ru.syneren.eshop.ui.utils.price.PriceFormatter

/**
 *  View callbacks of [CatalogItemDetailsFragment]: toasts, sharing and the image gallery.
 *
 */

class CatalogItemViewMethods(
        val fragment: CatalogItemDetailsFragment
) : FavoriteProductsView {

    override fun showItemNotExists() {
        Toast.makeText(fragment.context, "Такого товара больше не существует", Toast.LENGTH_LONG).show()
    }

    override fun showLoadingError() {
        Toast.makeText(fragment.context, R.string.catalog_error_loading, Toast.LENGTH_LONG).show()
    }

    override fun shareProduct(catalogItem: CatalogItemWithRemains, shortLink: String, longLink: String) {
        GlobalScope.launch(Dispatchers.Main) {
            // Returns silently when the fragment has no context, for example after detaching, so
            // nothing is shared.
            val context = fragment.context ?: return@launch

            val shareIntent = Intent(Intent.ACTION_SEND).setType("image/*")
            if (catalogItem != null) {
                val subject = "${catalogItem.name}${'\n'}" +
                        "Цена: ${PriceFormatter.format(catalogItem.price, catalogItem.unit, catalogItem.measure, context)}${'\n'}"

                // The shared text is the name line, then the formatted price line, then the link.
                shareIntent.putExtra(Intent.EXTRA_TEXT, subject.plus(shortLink ?: longLink))

                // The product image is downloaded off the main thread to be attached as a file
                val imgFile = withContext(Dispatchers.IO) { runCatching {
                    // submit().get() blocks until the file is ready, which is why this runs on
                    // Dispatchers.IO; runCatching turns any failure into null instead of an
                    // exception.
                    Glide.with(context.applicationContext)
                            .asFile()
                            .load(catalogItem.image)
                            .submit().get()
                }.getOrNull() }

                // The user may have left the screen while the image was loading
                if (!fragment.isAdded) return@launch


                try {
                    // The authority must match a FileProvider declared as packageName plus
                    // ".share". When the download failed, imgFile!! throws, the catch logs it, and
                    // the chooser still opens with text only.
                    shareIntent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(fragment.context!!, "${fragment.context!!.packageName}.share", imgFile!!))
                } catch (e: NullPointerException) {
                    Log.e("Catalog", "no image to share", e)
                }


                fragment.startActivity(Intent.createChooser(shareIntent, fragment.getString(R.string.catalog_item_share)))

            } else {
                Log.e("Catalog", "catalogItem is null")
            }
        }
    }

    /**
     * Assigned once build() returns; the close handler reads it at click time, when it already
     * holds the shown viewer.
     */
    private var overlay: StfalconImageViewer<String>? = null
    override fun showGallery(gallery: Gallery, i: Int) {
        overlay = StfalconImageViewer.Builder<String>(fragment.context, gallery.urlList, GlideImageLoader)
                .withHiddenStatusBar(true)
                .withBackgroundColor(Color.WHITE)
                .withImageMarginPixels(fragment.dip(10))
                .withStartPosition(i)
                .withOverlayView(CatalogItemImageOverlayView(fragment.context!!).apply {
                    setOnCloseClick {
                        // The qualified this is needed because inside apply, plain this is the
                        // overlay view, not this class.
                        this@CatalogItemViewMethods.overlay?.close()
                    }
                }).build().apply {
                    show()
                }
    }
}
