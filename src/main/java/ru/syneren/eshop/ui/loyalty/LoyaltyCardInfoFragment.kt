/*
 * Shows a loyalty card screen whose layout depends on the loyalty type in the initial state: cloud
 * loyalty gets a card view plus a history list, and any other type gets a discount-card layout
 * with an unbind menu. initViews builds the layout once, and renderCard and renderCardDetails then
 * fill the card view; other classes reach these render methods only through the companion's
 * accessors. Card numbers are turned into spaced text and into QR, EAN-13 or PDF417 bitmaps by
 * ZXing's BarcodeEncoder, at dp sizes and with no margin. Refresh, about-button and dialog clicks
 * go to listener objects that are given the fragment itself.
 */
package ru.syneren.eshop.ui.loyalty

import android.graphics.Bitmap
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.journeyapps.barcodescanner.BarcodeEncoder
import kotlinx.serialization.KSerializer
import org.jetbrains.anko.dip
import org.kodein.di.generic.instance
import ru.eshop.theox.R
import ru.syneren.eshop.Configuration
import ru.syneren.eshop.LoyaltyAuthType
import ru.syneren.eshop.LoyaltyCardType
import ru.syneren.eshop.ViewIds
import ru.syneren.eshop.loyalty2.CardType
import ru.syneren.eshop.loyalty2.LoyaltyCard
import ru.syneren.eshop.loyalty3.LoyaltyInfoPresenter
import ru.syneren.eshop.loyalty3.LoyaltyInfoState
import ru.syneren.eshop.loyalty3.LoyaltyInfoView
import ru.syneren.eshop.loyalty3.LoyaltyInfoViewActions
import ru.syneren.eshop.loyalty3.LoyaltyInfoViewState2
import ru.syneren.eshop.ui.BaseScreenFragment
import ru.syneren.eshop.ui.dip
import ru.syneren.eshop.ui.setMarkdown
import ru.syneren.eshop.ui.loyalty.history.CloudLoyaltyHistoryAdapter
import ru.syneren.eshop.ui.loyalty.view.CloudLoyaltyCard
import ru.syneren.eshop.ui.utils.decoration.DividerDecoration

class LoyaltyCardInfoFragment : BaseScreenFragment<LoyaltyInfoViewState2, LoyaltyInfoViewActions, LoyaltyInfoState, LoyaltyInfoView, LoyaltyInfoPresenter, EnterDiscountNumberArgs>() {

    /**
     * The router is the content callbacks object stored in a val, so every call returns the same
     * instance.
     */
    override fun createRouter(): LoyaltyInfoView = contentCallbacks

    override fun createViewMethods(): LoyaltyInfoViewActions = footerCallbacks

    override val layoutId: Int = R.layout.loyalty_card_info_fragment

    /**
     * The non-null assertion throws if this is read before the view exists or after it is
     * destroyed.
     */
    override val toolbar: Toolbar get() = view?.findViewById<Toolbar>(ViewIds.toolbar)!!

    override val serializer: KSerializer<EnterDiscountNumberArgs> get() = EnterDiscountNumberArgs.serializer()

    /**
     * Both callback objects are given this fragment during construction, before any view exists.
     */
    private val contentCallbacks: LoyaltyInfoView = LoyaltyInfoContentCallbacks(this)

    private val footerCallbacks: LoyaltyInfoViewActions = LoyaltyInfoFooterCallbacks(this)

    private val config: Configuration by instance()

    private val historyAdapter: CloudLoyaltyHistoryAdapter = CloudLoyaltyHistoryAdapter()

    /**
     * Asks the base class on every read instead of caching the presenter.
     */
    internal val presenter: LoyaltyInfoPresenter get() = getPresenter()

    override fun onViewDestroyed() {}

    /**
     * Меню с отвязкой карты есть только у дисконтных карт (отвязка: DELETE /dc/binding/)
     */
    private fun showCardContent(isDcCard: Boolean) {
        setHasOptionsMenu(isDcCard)
    }


    /**
     * Makes a 95 dp square QR code; a margin hint of 0 lets the code fill the bitmap with no quiet
     * zone.
     */
    private fun createQrBitmap(cardNumber: String): Bitmap =
        BarcodeEncoder()
            .encodeBitmap(
                cardNumber,
                BarcodeFormat.QR_CODE,
                dip(95),
                dip(95),
                mapOf(EncodeHintType.MARGIN to 0)
            )

    /**
     * Same as createQrBitmap but 140 dp square; renderCard picks this one while isQrCodeBig is
     * set.
     */
    private fun createLargeQrBitmap(cardNumber: String): Bitmap =
        BarcodeEncoder()
            .encodeBitmap(
                cardNumber,
                BarcodeFormat.QR_CODE,
                dip(140),
                dip(140),
                mapOf(EncodeHintType.MARGIN to 0)
            )

    /**
     * Makes a wide 410 by 90 dp EAN-13 code; the encoder throws for input that is not a valid
     * EAN-13 digit string, and renderCardDetails catches that to fall back to PDF417.
     */
    private fun createEan13Bitmap(cardNumber: String): Bitmap =
        BarcodeEncoder()
            .encodeBitmap(
                cardNumber,
                BarcodeFormat.EAN_13,
                dip(410),
                dip(90),
                mapOf(EncodeHintType.MARGIN to 0)
            )

    private fun createPdf417Bitmap(cardNumber: String): Bitmap =
        BarcodeEncoder()
            .encodeBitmap(
                cardNumber,
                BarcodeFormat.PDF_417,
                dip(410),
                dip(90),
                mapOf(EncodeHintType.MARGIN to 0)
            )

    /**
     * Needs at least 13 characters, or substring throws. Splits the text into groups of 1-3-3-3-3,
     * so "4601234567890" becomes "4 601 234 567 890"; characters past the thirteenth are dropped.
     */
    private fun formatBarcode(cardString: String): String {
        var result = ""
        result += "${cardString[0]} "
        result += "${cardString.substring(1, 4)} "
        result += "${cardString.substring(4, 7)} "
        result += "${cardString.substring(7, 10)} "
        result += cardString.substring(10, 13)
        return result
    }

    /**
     * Needs at least 12 characters. Splits the text into groups of 2-3-3-2-2 and puts the second
     * group in parentheses, so "123456789012" becomes "12 (345) 678 90 12"; anything past twelve
     * characters is dropped.
     */
    private fun formatCardNumber(cardString: String): String {
        val code = cardString.substring(0, 2)
        val phoneCode = cardString.substring(2, 5)
        val first = cardString.substring(5, 8)
        val second = cardString.substring(8, 10)
        val third = cardString.substring(10, 12)
        return "$code ($phoneCode) $first $second $third"
    }

    /**
     * Puts the leftover length % 4 characters first and then groups of four, so the full groups
     * line up at the end: "1234567890" (length 10, prefix 2) becomes "12 3456 7890", and
     * "12345678" has no prefix and becomes "1234 5678". Null returns null so callers can fall back
     * to the phone number; empty input returns empty.
     */
    private fun groupDigits(cardString: String?): String? {
        if (cardString == null) return null

        val prefixSymbols = cardString.length % 4

        var result = cardString.substring(0, prefixSymbols)
        if (prefixSymbols != 0)
            result += " "

        // The index counts within the remainder, so a space goes before every fourth character
        // except the first.
        cardString.substring(prefixSymbols).forEachIndexed { index, i ->
            result += if (index != 0 && index % 4 == 0) " $i" else i
        }

        return result
    }

    override fun initViews() {
        // Each layout is inflated into infoContainer and attached to it, so the lookups that
        // follow find views from the newly added layout and must come after the inflate.
        when (initialState.loyaltyType) {
            LoyaltyAuthType.CLOUD_LOYALTY -> {
                LayoutInflater.from(context)
                    .inflate(R.layout.loyalty_cl_fragment, requireView().findViewById<FrameLayout>(ViewIds.infoContainer), true)
                val loyaltyCardView = requireView().findViewById<CloudLoyaltyCard>(ViewIds.loyaltyCardView)
                loyaltyCardView.apply {
                    // Cloud cards take their display type from the configuration; the other branch
                    // forces BAR_CODE.
                    cardContentType = config.loyalty.cardType
                    setOnAboutButtonClickListener(CloudLoyaltyAboutClickListener(this@LoyaltyCardInfoFragment))
                }
                requireView().findViewById<RecyclerView>(ViewIds.cl_historyList).apply {
                    layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
                    adapter = historyAdapter
                    // The divider leaves a 20 dp gap above each row and is skipped for the first
                    // row.
                    addItemDecoration(
                        DividerDecoration(
                            leftPx = 0,
                            topPx = context.dip(20),
                            ignoreFirstItem = true
                        )
                    )
                }
                // The history section starts hidden.
                requireView().findViewById<LinearLayout>(ViewIds.cl_historyListFragment).isVisible = false;

                // Cloud cards get no options menu, so the unbind item never appears for them.
                showCardContent(false)
            }
            else -> {
                LayoutInflater.from(context)
                    .inflate(R.layout.loyalty_dc_fragment, requireView().findViewById<FrameLayout>(ViewIds.infoContainer), true)
                val loyaltyCardView = requireView().findViewById<CloudLoyaltyCard>(ViewIds.loyaltyCardView)
                loyaltyCardView.apply {
                    cardContentType = LoyaltyCardType.BAR_CODE
                    setOnAboutButtonClickListener(DiscountCardAboutClickListener(this@LoyaltyCardInfoFragment))
                }
                showCardContent(true)
            }
        }

        // The refresh listener is set in both branches, so both layouts need to keep
        // swipeRefreshLayout reachable from the root view.
        requireView().findViewById<SwipeRefreshLayout>(ViewIds.swipeRefreshLayout)
            .setOnRefreshListener(LoyaltyCardRefreshListener(this))

    }

    /**
     * Lays out the card by the configured display type, which can differ from the BAR_CODE type
     * that initViews sets for discount cards.
     */
    private fun renderCard(loyaltyCard: LoyaltyCard) {
        val loyaltyCardView = requireView().findViewById<CloudLoyaltyCard>(ViewIds.loyaltyCardView)
        loyaltyCardView.cardContentType = config.loyalty.cardType
        when (config.loyalty.cardType) {
            LoyaltyCardType.NUMERIC -> {
                // Prefers the grouped card string. Only a null card string falls back to the
                // formatted phone number, which then needs 12 characters.
                val number = groupDigits(loyaltyCard.cardString) ?: formatCardNumber(
                    loyaltyCard.phoneNumber
                )
                loyaltyCardView.cardNumber = number
            }
            LoyaltyCardType.BAR_CODE -> {
                // Requires a non-null card string. Unlike renderCardDetails there is no PDF417
                // fallback here, so an invalid EAN-13 string throws.
                loyaltyCardView.barcodeBitmap = (
                    createEan13Bitmap(loyaltyCard.cardString!!)
                )
                loyaltyCardView.cardNumber = formatBarcode(loyaltyCard.cardString!!)
            }
            LoyaltyCardType.QR_CODE -> {
                // the configuration (Loyalty) has no QR code size setting: the code is shown big
                loyaltyCardView.isQrCodeBig = true
                // With showPhoneNumberOnly the card string is ignored; otherwise the same
                // preference applies as in the numeric case.
                val number = if (config.loyalty.showPhoneNumberOnly)
                    formatCardNumber(loyaltyCard.phoneNumber) else
                    groupDigits(loyaltyCard.cardString) ?: formatCardNumber((loyaltyCard.phoneNumber))
                loyaltyCardView.cardNumber = number
                // The QR code encodes the view's cardNumber, which was just assigned the spaced
                // display text, not the raw card string.
                loyaltyCardView.qrCodeBitmap =
                    if (loyaltyCardView.isQrCodeBig)
                        createLargeQrBitmap(loyaltyCardView.cardNumber) else
                        createQrBitmap(loyaltyCardView.cardNumber)
            }
        }
        loyaltyCardView.bonusesTitle = getString(R.string.loyalty_accumulatedBonuses)
        // Null bonuses are shown as "0".
        loyaltyCardView.accumulatedBonuses = (loyaltyCard.bonuses?.toInt() ?: 0).toString()
    }

    /**
     * Tries EAN-13 with 1-3-3-3-3 text first, then PDF417 with the raw string. If both fail, the
     * error is only logged and the view keeps whatever bitmap and number it had. A null card
     * string also throws inside the try and takes the same path.
     */
    private fun renderCardDetails(loyaltyCard: LoyaltyCard) {
        val loyaltyCardView = requireView().findViewById<CloudLoyaltyCard>(ViewIds.loyaltyCardView)
        try {
            loyaltyCardView.barcodeBitmap = createEan13Bitmap(loyaltyCard.cardString!!)
            loyaltyCardView.cardNumber = formatBarcode(loyaltyCard.cardString!!)
        } catch (ex: Exception) {
            // Fall back to PDF417 when the card string is not a valid EAN-13
            try {
                loyaltyCardView.barcodeBitmap = createPdf417Bitmap(loyaltyCard.cardString!!)
                loyaltyCardView.cardNumber = loyaltyCard.cardString!!
            } catch (e: Exception) {
                Log.e(
                    "LoyaltyInfoFragment",
                    Log.getStackTraceString(e)
                )

            }
        }

        // Discount cards show a percentage: the discount is multiplied by 100 before formatting,
        // so 0.05 is passed as 5. A null discount is passed on as null.
        if (loyaltyCard.cardType == CardType.DISCOUNT) {
            val percentAmount = loyaltyCard.discount?.times(100)
            loyaltyCardView.bonusesTitle = getString(R.string.loyalty_currentDiscount)
            loyaltyCardView.accumulatedBonuses =
                getString(R.string.loyalty_currentDiscount_info, percentAmount)
        } else {
            loyaltyCardView.bonusesTitle = getString(R.string.loyalty_accumulatedBonuses)
            loyaltyCardView.accumulatedBonuses =
                getString(R.string.loyalty_accumulatedBonuses_info, loyaltyCard.bonuses)
        }
        // Without a description, the container's visibility is left as it was.
        if (loyaltyCard.description != null) {
            requireView().findViewById<FrameLayout>(ViewIds.infoContainer).isVisible = true
            requireView().findViewById<TextView>(ViewIds.dc_markdownView).setMarkdown(loyaltyCard.description!!)
        }
    }

    /**
     * The presenter is built from the loyalty card carried in the fragment arguments.
     */
    override fun createPresenter(): LoyaltyInfoPresenter {
        return LoyaltyInfoPresenter(
            args.loyaltyCard
        )
    }

    override fun createViewState(): LoyaltyInfoViewState2 {
        return EnterDiscountNumberView(this)
    }

    /**
     * Android calls this only after setHasOptionsMenu(true), which showCardContent sets for
     * non-cloud types.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.loyalty_card_info, menu)
    }

    /**
     * The unbind item opens a confirmation dialog: the positive button goes to
     * CancelDialogListener with this fragment, and the negative button does nothing. The method
     * returns true only for that item; other items return false without calling super. context!!
     * throws if the fragment is detached.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.unbindCard) {
            val alert = AlertDialog.Builder(context!!)
            alert.setTitle(R.string.unbinding_card_alert_title)
            alert.setPositiveButton(
                R.string.unbinding_card_positive_btn,
                CancelDialogListener(this)
            )
            alert.setNegativeButton(
                R.string.unbinding_card_negative_btn,
                NoOpDialogListener
            ).show()
            return true
        }
        return false
    }

    /**
     * These internal accessors let other classes in this module reach private members and the
     * render methods.
     */
    companion object {

        /**
         * Despite its name, this returns the presenter's initial state, not the presenter.
         */
        internal fun getPresenterOf(fragment: LoyaltyCardInfoFragment): LoyaltyInfoState = fragment.presenter.initialState

        internal fun getConfigurationOf(fragment: LoyaltyCardInfoFragment): Configuration = fragment.config

        internal fun getAdapterOf(fragment: LoyaltyCardInfoFragment): CloudLoyaltyHistoryAdapter = fragment.historyAdapter

        internal fun renderCardFor(fragment: LoyaltyCardInfoFragment, loyaltyCard: LoyaltyCard) = fragment.renderCard(loyaltyCard)

        internal fun renderDetailsFor(fragment: LoyaltyCardInfoFragment, loyaltyCard: LoyaltyCard) = fragment.renderCardDetails(loyaltyCard)
    }
}
