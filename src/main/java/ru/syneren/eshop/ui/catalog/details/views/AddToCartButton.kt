/*
 * Lays out four children in one horizontal row: the add button, then decrease, amount and
 * increase. Only setInCartState decides which of them are visible, and init calls it with false,
 * so the view starts in the add state. Click handlers are wired separately, and each setter
 * replaces that button's previous listener.
 */
package ru.syneren.eshop.ui.catalog.details.views

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import ru.eshop.theox.R

/**
 * The product's cart button: "add to cart" while the product is not in the cart; in the cart it shows
 * the amount (when given) between decrease and increase buttons.
 */
class AddToCartButton @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {

    private val pushcartButton = Button(context).apply { setText(R.string.catalog_addToCart) }
    private val decreaseButton = Button(context).apply { text = "−" }
    private val amountText = TextView(context).apply { gravity = Gravity.CENTER }
    private val increaseButton = Button(context).apply { text = "+" }

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        addView(pushcartButton)
        addView(decreaseButton)
        addView(amountText)
        addView(increaseButton)
        setInCartState(false)
    }

    fun setInCartState(inCart: Boolean, amount: String? = null) {
        // The counter needs both conditions. (false, null) shows "add to cart". (true, null) shows
        // the selected button with the in-cart text. (true, "2") hides that button and shows the
        // decrease button, 2 and the increase button. With (false, "3") the amount text is set but
        // stays hidden.
        val showCounter = inCart && amount != null
        pushcartButton.visibility = if (showCounter) GONE else VISIBLE
        pushcartButton.isSelected = inCart
        pushcartButton.setText(if (inCart) R.string.catalog_inCart else R.string.catalog_addToCart)
        decreaseButton.visibility = if (showCounter) VISIBLE else GONE
        increaseButton.visibility = if (showCounter) VISIBLE else GONE
        amountText.visibility = if (showCounter) VISIBLE else GONE
        amountText.text = amount
    }

    fun setOnPushcartButtonClickListener(listener: () -> Unit) {
        pushcartButton.setOnClickListener { listener() }
    }

    fun setOnIncreaseButtonClickListener(listener: () -> Unit) {
        increaseButton.setOnClickListener { listener() }
    }

    fun setOnDecreaseButtonClickListener(listener: () -> Unit) {
        decreaseButton.setOnClickListener { listener() }
    }
}
