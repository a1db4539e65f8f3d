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

class EnterDiscountNumberFragment : BaseScreenFragment<DiscountNumberStateView, DiscountNumberMessageView, DiscountNumberViewState, DiscountNumberRouter, DiscountNumberPresenter, EnterDiscountNumberArgs>() {

    override val layoutId: Int = R.layout.loyalty_enter_discount_number_fragment

    override val serializer: KSerializer<EnterDiscountNumberArgs>
        get() = EnterDiscountNumberArgs.serializer()

    private val scanListener = DiscountCallbacks(this)
    private val numberInputListener = CardNumberCallbacks(this)

    override fun setupViews() {

        applyNumberMask()

        requireView().findViewById<EditTextWithError>(ViewIds.numberEdit).run {
            setRawInputType(InputType.TYPE_CLASS_NUMBER)
            addTextChangedListener(PhoneTextWatcher(this@EnterDiscountNumberFragment))
        }
        requireView().findViewById<Button>(ViewIds.scanButton).setOnClickListener(ResendClickListener(this))
        requireView().findViewById<TextView>(ViewIds.nextButton).setOnClickListener(SubmitClickListener(this))
    }

    private fun applyNumberMask() {
        val slots = h.d.a.k.b_2().a("_ ____ ____ ____")
        val mask = h.d.a.f_2.a(slots)
        mask.a('*')
        mask.b(false)
        val formatWatcher: h.d.a.m.b_2 = h.d.a.m.c_2(mask)
        formatWatcher.a(requireView().findViewById<LinearLayout>(ViewIds.snackRoot).findViewById<TextView>(requireView().findViewById<EditTextWithError>(ViewIds.numberEdit).id))
    }

    override val routerView: DiscountNumberRouter
        get() = scanListener

    override val messageView: DiscountNumberMessageView
        get() = numberInputListener

    override val toolbar: Toolbar
        get() = requireView().findViewById(ViewIds.toolbar)

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if(requestCode == 50) {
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

    override fun createView(): DiscountNumberStateView {
        return DiscountNumberViewImpl(this)
    }

    internal fun hideKeyboard() {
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
