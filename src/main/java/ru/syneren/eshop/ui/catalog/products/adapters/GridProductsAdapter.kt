/*
 * Binds cart entries to grid cells that show a catalog item's name, price, badge, description,
 * image and add-to-cart button. The ListAdapter diff treats entries with the same catalog item id
 * as one item, so a resubmitted list only updates entries that really changed. Each bind resets
 * every view and listener, because holders are recycled and would otherwise keep the previous
 * item's badge, image or click target. Taps go through the small click-listener classes back to
 * onItemClick and onPushcartButtonClick.
 */
package ru.syneren.eshop.ui.catalog.products.adapters

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageButton
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import kotlinx.android.extensions.LayoutContainer
import org.jetbrains.anko.dip
import ru.eshop.theox.R
import ru.syneren.eshop.ViewIds
import ru.syneren.eshop.catalog.model.CatalogItemWithRemains
import ru.syneren.eshop.checkout.CartItem
import ru.syneren.eshop.ui.ItemDiffCallback
import ru.syneren.eshop.ui.drawable.RoundedColorDrawable
import ru.syneren.eshop.ui.utils.price.PriceFormatter

/**
 * isOnlyOneItemAdd decides whether the cart button can show as selected; setting
 * isShoppingCartEnabled to false hides that button in every cell.
 */
class GridProductsAdapter(
  private val isShoppingCartEnabled: Boolean,
  internal val onItemClick: (CatalogItemWithRemains) -> Unit,
  internal val onPushcartButtonClick: (CatalogItemWithRemains) -> Unit,
  private val isOnlyOneItemAdd: Boolean
): ListAdapter<CartItem, GridProductsAdapter.GridViewHolder>(ItemDiffCallback(GridItemIdComparator)) {

  override fun onBindViewHolder(holder: GridViewHolder, position: Int) {
    getItem(position).let {
      // quantityPositive becomes the selected state of the cart button in bind.
      holder.bind(it.catalogItem, it.quantityPositive)
    }
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GridViewHolder {
    // attachToRoot is false because RecyclerView adds the cell to the parent itself.
    return LayoutInflater.from(parent.context).inflate(R.layout.catalog_product_grid_item, parent, false).let { GridViewHolder(it) }
  }

  inner class GridViewHolder(override val containerView: View): RecyclerView.ViewHolder(containerView), LayoutContainer {

    // Root view of the item layout

    fun bind(catalogItem: CatalogItemWithRemains, selected: Boolean) {
      // Listeners are replaced on each bind so that a recycled cell reports the item it now shows.
      containerView
          .setOnClickListener(GridItemClickListener(this@GridProductsAdapter, catalogItem))
      containerView
          .findViewById<AppCompatImageButton>(ViewIds.pushcartButton)
          .setOnClickListener(GridPushcartClickListener(this@GridProductsAdapter, catalogItem))
      containerView.findViewById<TextView>(ViewIds.nameText).text = catalogItem.name
      containerView.findViewById<TextView>(ViewIds.priceText).apply {
        // The price text combines price, unit and measure through PriceFormatter.
        text = PriceFormatter.format(catalogItem.price, catalogItem.unit, catalogItem.measure, containerView.context)
      }
      val badgeText = catalogItem.badgeText
      if (!badgeText.isNullOrEmpty()) {
        containerView.findViewById<TextView>(ViewIds.labelText).apply {
          visibility = View.VISIBLE
          text = badgeText
          // badgeColor gets a # in front, so it must be hex digits without one: FF8800 becomes
          // #FF8800, and anything else makes parseColor throw. The corners are rounded by 3dp.
          this.background = RoundedColorDrawable(Color.parseColor("#${catalogItem.badgeColor}"), context.dip(3).toFloat())
        }
      } else {
        // Hiding is needed because a recycled cell may still show the previous item's badge.
        containerView.findViewById<TextView>(ViewIds.labelText).visibility = View.GONE
      }
      containerView.findViewById<TextView>(ViewIds.descriptionText).text = catalogItem.description
      val imageUrl = catalogItem.image
      val placeholderRes = R.drawable.main_placeholder_large
      containerView.findViewById<ImageView>(ViewIds.productImage).apply {
        if (!imageUrl.isNullOrEmpty()) {
          // Cancels any load still running for this view from an earlier bind, so an old image
          // cannot land on the new item.
          Glide.with(this).clear(this)
          val options = RequestOptions()
              .placeholder(placeholderRes)
              .fitCenter()
          // fitCenter scales the whole image to fit inside the view; the placeholder shows until
          // the image arrives.
          Glide.with(this).load(imageUrl).apply(options).into(this)
        } else {
          // Clearing first stops a pending load from overwriting the placeholder.
          Glide.with(this).clear(this)
          setImageResource(placeholderRes)
        }
      }
      containerView
          .findViewById<AppCompatImageButton>(ViewIds.pushcartButton).apply {
            // The button is selected only when single-add mode is on and the entry's
            // quantityPositive is true; when either is false it is not selected.
            isSelected = isOnlyOneItemAdd && selected
            // Hidden for selectable items and when the cart is disabled; it shows only when both
            // are false.
            visibility = if (catalogItem.isSelectable || !isShoppingCartEnabled) View.GONE else View.VISIBLE
          }
    }
  }
}
