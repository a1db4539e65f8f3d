/*
 * Renders a loyalty card as a CardView whose inner container is re-inflated with one layout chosen
 * by cardContentType, then filled with the card number, bonus title, bonus count and, for the
 * barcode and QR layouts, a bitmap. Every property setter calls updateCardContent, so values may
 * be assigned in any order. Nothing is filled until both a content type and a non-empty card
 * number are set, and the barcode and QR layouts also wait for their bitmap. Changing isQrCodeBig
 * re-runs the cardContentType setter to swap between the two QR layouts.
 */
package ru.syneren.eshop.ui.loyalty.view

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import org.jetbrains.anko.dip
import ru.eshop.theox.R
import ru.syneren.eshop.LoyaltyCardType
import ru.syneren.eshop.ViewIds
import ru.syneren.eshop.ui.utils.LetterSpacingCompatTextView

class CloudLoyaltyCard @JvmOverloads constructor(context: Context, attrs: AttributeSet, defStyle: Int = 0) : CardView(context, attrs, defStyle) {

    /**
     * Holds the inflated content layout; it is assigned once in init and emptied on every non-null
     * cardContentType assignment.
     */
    private val cardContainer: FrameLayout

    /**
     * Backing flag for isQrCodeBig; it only decides which QR layout the cardContentType setter
     * inflates.
     */
    private var qrCodeBig = false

    var cardNumber = ""
        set(value) {
            field = value
            updateCardContent()
        }

    var isQrCodeBig: Boolean
        get() = qrCodeBig
        set(value) {
            // Must be stored before the reassignment below, because the cardContentType setter
            // reads isQrCodeBig to pick the QR layout.
            qrCodeBig = value
            // Re-inflates the content so the QR code layout matches the new size
            cardContentType = cardContentType
            updateCardContent()
        }

    /**
     * Kept as a string and shown verbatim in the bonus field; the default is "0".
     */
    var accumulatedBonuses = "0"
        set(value) {
            field = value
            updateCardContent()
        }

    /**
     * The default title is read from string resources when the view is constructed.
     */
    var bonusesTitle: String = resources.getString(R.string.loyalty_accumulatedBonuses)
        set(value) {
            field = value
            updateCardContent()
        }

    var cardContentType: LoyaltyCardType? = null
        set(value) {
            field = value
            // A null assignment stores null but returns before removeAllViews, so the previously
            // inflated views stay on screen.
            if (value == null) return
            // Old content is removed first; otherwise both layouts would stack in the FrameLayout
            // and the ID lookups could hit the old views.
            cardContainer.removeAllViews()
            when (value) {
                LoyaltyCardType.NUMERIC ->
                    LayoutInflater.from(context).inflate(
                            R.layout.loyalty_cl_card_numeric_content,
                            cardContainer,
                            true
                    )
                LoyaltyCardType.BAR_CODE ->
                    LayoutInflater.from(context).inflate(
                            R.layout.loyalty_cl_card_barcode_content,
                            cardContainer,
                            true
                    )
                // For example, with isQrCodeBig true, assigning QR_CODE inflates the big QR
                // layout, and toggling isQrCodeBig later re-inflates through this branch.
                LoyaltyCardType.QR_CODE ->
                    if (isQrCodeBig)
                        LayoutInflater.from(context).inflate(
                                R.layout.loyalty_cl_card_big_qrcode_content,
                                cardContainer,
                                true
                        )
                    else
                        LayoutInflater.from(context).inflate(
                                R.layout.loyalty_cl_card_qrcode_content,
                                cardContainer,
                                true
                        )
                else -> {
                }
            }
            // Fills the freshly inflated views from the stored property values, which were
            // possibly set before this layout existed.
            updateCardContent()
        }

    /**
     * Only the BAR_CODE layout uses this bitmap.
     */
    var barcodeBitmap: Bitmap? = null
        set(value) {
            field = value
            updateCardContent()
        }

    var qrCodeBitmap: Bitmap? = null
        set(value) {
            field = value
            updateCardContent()
        }

    init {

        this.clipToPadding = false
        // Sizes are given in dp and converted to pixels, so 4 dp of elevation becomes 8 px on a
        // density-2 screen.
        this.cardElevation = context.dip(4).toFloat()
        this.preventCornerOverlap = true
        this.radius = context.dip(10).toFloat()

        // Inflates the card frame into this view so that cardContainer exists before any setter
        // can run after construction.
        val view = LayoutInflater.from(context).inflate(R.layout.loyalty_cl_card, this, true)
        cardContainer = view.findViewById(ViewIds.cardContainer)
        setCardContainerPaddings()
    }

    /**
     * Defaults are dp values converted to pixels on each call; callers that pass a side give it in
     * pixels.
     */
    fun setCardContainerPaddings(left: Int = context.dip(22),
                                 top: Int = context.dip(24),
                                 right: Int = context.dip(18),
                                 bottom: Int = context.dip(22)) {
        cardContainer.setPadding(left, top, right, bottom)
    }

    /**
     * Looks views up by IDs specific to each layout, so it depends on the matching layout having
     * been inflated by the cardContentType setter.
     */
    private fun updateCardContent() {
        // The local copy lets the when smart-cast the mutable property to non-null.
        val cardContentType = cardContentType
        // An empty card number blocks every layout, so values set earlier are only stored until a
        // number arrives.
        if (cardContentType == null || cardNumber.isEmpty()) return
        when (cardContentType) {
            LoyaltyCardType.NUMERIC -> {
                cardContainer.findViewById<LetterSpacingCompatTextView>(ViewIds.num_cardNumber).text = cardNumber
                cardContainer.findViewById<TextView>(ViewIds.num_bonusesTitle).text = bonusesTitle
                cardContainer.findViewById<TextView>(ViewIds.num_accumulatedBonuses).text = accumulatedBonuses
            }
            LoyaltyCardType.BAR_CODE -> {
                // Without a bitmap, nothing is filled in, not even the text fields.
                if (barcodeBitmap == null) return
                cardContainer.findViewById<LetterSpacingCompatTextView>(ViewIds.bc_cardNumber).text = cardNumber
                cardContainer.findViewById<TextView>(ViewIds.bc_bonusesTitle).text = bonusesTitle
                cardContainer.findViewById<TextView>(ViewIds.bc_accumulatedBonuses).text = accumulatedBonuses
                cardContainer.findViewById<ImageView>(ViewIds.bc_cardBarcode).setImageBitmap(barcodeBitmap)
            }
            LoyaltyCardType.QR_CODE -> {
                if (qrCodeBitmap == null) return
                cardContainer.findViewById<LetterSpacingCompatTextView>(ViewIds.qc_cardNumber).text = cardNumber
                cardContainer.findViewById<TextView>(ViewIds.qc_bonusesTitle).text = bonusesTitle
                cardContainer.findViewById<TextView>(ViewIds.qc_accumulatedBonuses).text = accumulatedBonuses
                cardContainer.findViewById<ImageView>(ViewIds.qc_cardQrCode).setImageBitmap(qrCodeBitmap)
            }
        }
    }

    /**
     * Wraps the lambda in a View.OnClickListener; calling this again replaces the previous
     * listener.
     */
    fun setOnAboutButtonClickListener(listener: () -> Unit) {
        findViewById<TextView>(ViewIds.aboutButton).setOnClickListener(AboutButtonClickListener(listener))
    }

    private class AboutButtonClickListener(private val listener: () -> Unit) : View.OnClickListener {

        override fun onClick(v: View?) {
            listener()
        }
    }

}
