/*
 * Runs the screen where the user enters a confirmation code for a loyalty card. The base fragment
 * builds the presenter from the card mask and phone number in the args, and this class supplies
 * the layout, toolbar, router and message callbacks. Its listener objects keep a reference to the
 * fragment and look views up on each call, so they work only while the fragment's view exists.
 * initViews wires the code field, the repeat-SMS and next buttons, and a listener on the root
 * layout's window attach state.
 */
package ru.syneren.eshop.ui.loyalty

import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import kotlinx.serialization.KSerializer
import ru.eshop.theox.R
import ru.syneren.eshop.ViewIds
import ru.syneren.eshop.presentation.loyalty.ConfirmCodeMessageView
import ru.syneren.eshop.presentation.loyalty.ConfirmCodeRouter
import ru.syneren.eshop.presentation.loyalty.ConfirmCodeStateView
import ru.syneren.eshop.loyalty3.ConfirmCodeViewState
import ru.syneren.eshop.loyalty3.LoyaltyConfirmCodePresenter
import ru.syneren.eshop.loyalty3.LoyaltyTypeInfo
import ru.syneren.eshop.ui.BaseScreenFragment
import ru.syneren.eshop.ui.utils.EditTextWithError

class ConfirmCodeFragment : BaseScreenFragment<ConfirmCodeStateView, ConfirmCodeMessageView, LoyaltyTypeInfo, ConfirmCodeRouter, LoyaltyConfirmCodePresenter, ConfirmCodeArgs>() {

    override val layoutId: Int
        get() = R.layout.loyalty_confirm_code_fragment

    override val backIconRes: Int?
        get() = R.drawable.main_back

    override val toolbar: Toolbar
        get() = requireView().findViewById(ViewIds.toolbar)

    override val serializer: KSerializer<ConfirmCodeArgs>
        get() = ConfirmCodeArgs.serializer()

    /**
     * Each is created once per fragment instance and returned from createRouter and
     * createViewMethods, so the base class gets the same object on every call.
     */
    private val routerListener = ConfirmPhoneRouter(this)
    private val codeViewListener = ConfirmCodeView(this)

    val routerView: ConfirmCodeRouter
        get() = routerListener

    val messageView: ConfirmCodeMessageView
        get() = codeViewListener

    override fun createRouter(): ConfirmCodeRouter = routerView

    override fun createViewMethods(): ConfirmCodeMessageView = messageView

    // Gives the view listeners outside this class access to the presenter.
    internal val codePresenter: LoyaltyConfirmCodePresenter
        get() = presenter

    /**
     * Read through getPresenter() on every access rather than cached in a field.
     */
    internal val presenter: LoyaltyConfirmCodePresenter
        get() = getPresenter()

    override fun initViews() {
        // Reacts when the root LinearLayout is attached to or detached from the window.
        requireView().findViewById<LinearLayout>(ViewIds.rootView).addOnAttachStateChangeListener(ViewDetachListener(this))

        requireView().findViewById<EditTextWithError>(ViewIds.codeEdit).run {
            // Caps typed and pasted input at initialState.codeLength characters. With a length of
            // 4, a fifth keystroke is dropped and a pasted 6-character string is cut to its first
            // 4.
            filters = arrayOf( InputFilter.LengthFilter(initialState.codeLength))
            addTextChangedListener(CodeTextWatcher(this@ConfirmCodeFragment))
            onFocusChangeListener = CodeFocusListener(this@ConfirmCodeFragment)
        }
        requireView().findViewById<TextView>(ViewIds.repeatSMSButton).setOnClickListener(RepeatSmsClickListener(this))
        requireView().findViewById<TextView>(ViewIds.nextButton).setOnClickListener(ConfirmCodeNextClickListener(this))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val root = super.onCreateView(inflater, container, savedInstanceState)
        // Requested after super has built the view, so the fragment takes part in options-menu
        // callbacks.
        setHasOptionsMenu(true)
        return root
    }

    override fun createPresenter(): LoyaltyConfirmCodePresenter {
        return LoyaltyConfirmCodePresenter(args.cardMask, args.phoneNumber)
    }

    override fun createViewState(): ConfirmCodeStateView {
        return CodeTimerView(this)
    }

    override fun onViewDestroyed() {}

    /**
     * Корневой лейаут экрана ушел с окна: клавиатура прячется
     */
    internal fun onCodeViewDetached() {
        hideKeyboard()
    }

    internal fun hideKeyboard() {
        // Does nothing when the fragment has no context or the input method service is
        // unavailable. Otherwise it hides the keyboard tied to the code field's window token, with
        // no flags.
        context?.let {
            ContextCompat.getSystemService(it, InputMethodManager::class.java)?.let { imn ->
                imn.hideSoftInputFromWindow(requireView().findViewById<EditTextWithError>(ViewIds.codeEdit).windowToken, 0)
            }
        }
    }
}
