/*
 * Runs the screen for entering or scanning a discount card number. The base fragment handles the
 * presenter and view-state plumbing; this class gives it DiscountCallbacks as the router and
 * CardNumberCallbacks as the message view. initViews first installs a grouped digit mask on the
 * number field, then adds a text watcher and the scan and submit listeners. When the permission
 * request with code 50 returns granted, the same router instance opens the scanner.
 */
package ru.syneren.eshop.ui.loyalty

import android.content.Context
import android.content.pm.PackageManager
import android.text.InputType
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import kotlinx.serialization.KSerializer
import ru.eshop.theox.R
import ru.syneren.eshop.ViewIds
import ru.syneren.eshop.presentation.loyalty.DiscountNumberMessageView
import ru.syneren.eshop.loyalty3.DiscountNumberPresenter
import ru.syneren.eshop.presentation.loyalty.DiscountNumberRouter
import ru.syneren.eshop.presentation.loyalty.DiscountNumberStateView
import ru.syneren.eshop.presentation.loyalty.DiscountNumberViewState
import ru.syneren.eshop.ui.BaseScreenFragment
import ru.syneren.eshop.ui.utils.EditTextWithError
import ru.tinkoff.decoro.MaskImpl
import ru.tinkoff.decoro.parser.UnderscoreDigitSlotsParser
import ru.tinkoff.decoro.watchers.FormatWatcher
import ru.tinkoff.decoro.watchers.MaskFormatWatcher

class ScanDiscountNumberFragment : BaseScreenFragment<DiscountNumberStateView, DiscountNumberMessageView, DiscountNumberViewState, DiscountNumberRouter, DiscountNumberPresenter, DiscountNumberArgs>() {

    override val layoutId: Int = R.layout.loyalty_enter_discount_number_fragment

    override val serializer: KSerializer<DiscountNumberArgs>
        get() = DiscountNumberArgs.serializer()

    /**
     * Created together with the fragment and exposed through routerView and messageView, so the
     * base class and the permission callback share one router instance.
     */
    private val scanListener = DiscountCallbacks(this)
    private val numberInputListener = CardNumberCallbacks(this)

    internal val presenter: DiscountNumberPresenter
        get() = getPresenter()

    override fun initViews() {

        // Runs before PhoneTextWatcher is added, so the mask's watcher is registered on the field
        // first.
        applyNumberMask()

        requireView().findViewById<EditTextWithError>(ViewIds.numberEdit).run {
            // Changes only the input type, which brings up a numeric keyboard, and leaves the
            // field's other state untouched.
            setRawInputType(InputType.TYPE_CLASS_NUMBER)
            addTextChangedListener(PhoneTextWatcher(this@ScanDiscountNumberFragment))
        }
        requireView().findViewById<Button>(ViewIds.scanButton).setOnClickListener(ResendClickListener(this))
        requireView().findViewById<TextView>(ViewIds.nextButton).setOnClickListener(SubmitClickListener(this))
    }

    private fun applyNumberMask() {
        // Thirteen digit slots grouped 1-4-4-4 with spaces. Typing 1234567890123 shows 1 2345 6789
        // 0123, and the terminated mask accepts nothing past the last slot.
        val slots = UnderscoreDigitSlotsParser().parseSlots("_ ____ ____ ____")
        val mask = MaskImpl.createTerminated(slots)
        mask.setPlaceholder('*')
        // Empty slots are hidden, so the '*' placeholder does not appear while the number is
        // incomplete.
        mask.setShowingEmptySlots(false)
        val formatWatcher: FormatWatcher = MaskFormatWatcher(mask)
        // Finds the number field by its own id inside snackRoot and attaches the formatter to that
        // view.
        formatWatcher.installOn(requireView().findViewById<LinearLayout>(ViewIds.snackRoot).findViewById<TextView>(requireView().findViewById<EditTextWithError>(ViewIds.numberEdit).id))
    }

    val routerView: DiscountNumberRouter
        get() = scanListener

    val messageView: DiscountNumberMessageView
        get() = numberInputListener

    override fun createRouter(): DiscountNumberRouter = routerView

    override fun createViewMethods(): DiscountNumberMessageView = messageView

    override fun onViewDestroyed() {}

    override val toolbar: Toolbar
        get() = requireView().findViewById(ViewIds.toolbar)

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if(requestCode == 50) {
            // An empty result array, as on a cancelled request, gives null here and nothing
            // happens. Only a granted first result opens the scanner.
            grantResults.firstOrNull()?.let { permission ->
                if(permission == PackageManager.PERMISSION_GRANTED) {
                    routerView.openScanner()
                }
            }
        }
    }

    override fun createPresenter(): DiscountNumberPresenter {
        return DiscountNumberPresenter()
    }

    override fun createViewState(): DiscountNumberStateView {
        // The view state is rendered through ButtonStateView, which is bound to this fragment.
        return ButtonStateView(this)
    }

    internal fun hideKeyboardFor() {
        // Takes the input method service from snackRoot's context and hides the keyboard tied to
        // the number field's window token.
        val imm: InputMethodManager =
            requireView().findViewById<LinearLayout>(ViewIds.snackRoot).context.getSystemService(
                Context.INPUT_METHOD_SERVICE
            ) as InputMethodManager
        imm.hideSoftInputFromWindow(
            requireView().findViewById<EditTextWithError>(ViewIds.numberEdit).windowToken,
            0
        )
    }
}
