/*
 * Opens the licence agreement's link in a browser, using the context of the owning block's item
 * view.
 */
package ru.syneren.eshop.ui.cart.orderblock

import android.view.View
import org.jetbrains.anko.browse
import ru.syneren.eshop.checkout.delivery.LicenceAgreement

internal class InfoLinkClickListener(
    val owner: LicenceAgreementBlock,
    val infoLink: LicenceAgreement
) : View.OnClickListener {
    override fun onClick(view: View?) {
        val context = owner.itemView.context
        context.browse(infoLink.getLink().url, false)
    }
}
