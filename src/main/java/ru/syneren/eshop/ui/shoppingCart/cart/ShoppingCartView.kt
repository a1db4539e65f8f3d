package ru.syneren.eshop.ui.shoppingCart.cart

import android.view.View
import java.text.DecimalFormat
import kotlinx.android.synthetic.main.fragment_shopping_cart.*
import ru.eshop.theox.R
import ru.syneren.eshop.checkout.CartItem
import ru.syneren.eshop.checkout.OrderWithRelations
import ru.syneren.eshop.presentation.shoppingCart.OrdersView

class ShoppingCartView(private val fragment: ShoppingCartFragment) : OrdersView {

    private var totalPrice: Float = 0.toFloat()
    private var recentOrder: OrderWithRelations? = null
    private var refreshing: Boolean = false
    private var products: List<CartItem> = emptyList()

    override fun showItems(productList: List<CartItem>) {
        val hasProducts = productList.isNotEmpty()
        fragment.orderRootView.visibility = if (hasProducts) View.VISIBLE else View.GONE
        fragment.orderSpaceView.visibility = if (hasProducts) View.VISIBLE else View.GONE
        fragment.emptyShoppingCartView.visibility = if (hasProducts) View.GONE else View.VISIBLE
        fragment.adapter.submitList(productList)
        products = productList
    }

    override fun setTotalPrice(price: Float) {
        val priceToFormat = price
        val decimalFormat = DecimalFormat("##.##")
        val result = decimalFormat.format(priceToFormat)
        fragment.orderView.text = fragment.getString(R.string.shoppingCart_orderTotalPrice, result)
        this.totalPrice = price
    }

    override fun getTotalPrice(): Float = totalPrice
    override fun getItems(): List<CartItem> = products

    override fun showOrder(order: OrderWithRelations?) {
        if (order != null) {
            fragment.recentOrderView.setOrder(order)
            fragment.recentOrderView.visibility = View.VISIBLE
            if (!fragment.isRefreshing) {
                fragment.scrollView.scrollTo(0, 0)
            }
        } else {
            fragment.recentOrderView.visibility = View.GONE
        }
        this.recentOrder = order
    }

    override fun getSelectedOrder(): OrderWithRelations? = this.recentOrder

    override fun setOrderLoadingShowed(loading: Boolean) {
        fragment.swipeRefreshLayout.isRefreshing = loading
        this.refreshing = loading
    }

    override fun isOrderLoadingShowed(): Boolean = this.refreshing
}
