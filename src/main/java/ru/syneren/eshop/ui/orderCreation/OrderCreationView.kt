/*
 * Implements OrderFormState for the fragment. It keeps the blocks, the blocks state and the
 * loading and sending flags in fields, and mirrors each change to the UI through the adapter, a
 * progress dialog and a loading bar. The getters return the stored values, not values read back
 * from the views.
 */
package ru.syneren.eshop.ui.orderCreation

import android.app.ProgressDialog
import android.widget.ProgressBar
import androidx.core.view.isVisible
import ru.syneren.eshop.ViewIds
import ru.syneren.eshop.checkout.delivery.OrderCreationBlock as OrderBlock
import ru.syneren.eshop.checkout.delivery.OrderBlocksState
import ru.syneren.eshop.checkout.form.OrderFormState

class OrderCreationView(val fragment: OrderCreationFragment): OrderFormState {
    /**
     * A null state clears the stored value but leaves the holder and adapter as they were; a
     * non-null state updates the holder before the adapter rebinds from it.
     */
    override fun setBlocksState(state: OrderBlocksState?) {
        state?.let {
            fragment.blocksStateHolder.update(it)
            fragment.blocksAdapter.resubmitItems()
        }
        orderData = state
    }

    override fun getBlocksState(): OrderBlocksState? {
        return orderData
    }

    private var orderData: OrderBlocksState? = null
    private var sendingOrder: Boolean = false
    override fun setSendingOrder(sending: Boolean) {
        if(sending){
            // Only one dialog is shown at a time; repeated true calls keep the existing one.
            if(fragment.progressDialog == null){
                fragment.progressDialog = ProgressDialog.show(fragment.context!!, "Подождите...", "Идёт оформление заказа")
            }
        }else{
            // Cancelling and clearing the field lets a later setSendingOrder(true) create a new
            // dialog.
            fragment.progressDialog?.cancel()
            fragment.progressDialog = null
        }
        sendingOrder = sending
    }

    override fun isSendingOrder() = sendingOrder

    override fun setBlocks(blocks: List<OrderBlock>) {
        fragment.blocksAdapter.setItems(blocks)
        this.blocks = blocks
    }

    override fun getBlocks(): List<OrderBlock> = this.blocks

    override fun isLoading(): Boolean {
        return loading
    }

    override fun setLoading(loading: Boolean) {
        // requireView throws if this is called before the view exists or after it is destroyed.
        fragment.requireView().findViewById<ProgressBar>(ViewIds.loadingView).isVisible = loading
        this.loading = loading
    }
    /**
     * Starts true, so isLoading reports true until setLoading(false) is called.
     */
    private var loading: Boolean = true
    private var blocks: List<OrderBlock> = listOf()


}
