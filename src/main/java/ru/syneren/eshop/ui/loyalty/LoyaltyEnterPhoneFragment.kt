/*
 * Phone entry screen for the loyalty flow. Each edit of the phone field is passed to the
 * presenter, and the next button clears focus, hides the keyboard and asks the presenter to check
 * the phone. The presenter reports back through the router, which opens code confirmation for the
 * phone number, and through the view methods, whose routeBack shows a server-error toast. View
 * state comes from a LoadingStateHolder bound to this fragment.
 */
package ru.syneren.eshop.ui.loyalty

import android.text.Editable
import android.text.TextWatcher
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import kotlinx.serialization.KSerializer
import ru.eshop.theox.R
import ru.syneren.eshop.ViewIds
import ru.syneren.eshop.loyalty3.CardMaskRouter
import ru.syneren.eshop.loyalty3.CardNumberFormatter
import ru.syneren.eshop.loyalty3.CardNumberView
import ru.syneren.eshop.loyalty3.CodeNumberStatus
import ru.syneren.eshop.loyalty3.EnterPhoneNumberPresenter
import ru.syneren.eshop.ui.ArgsFragmentFeature
import ru.syneren.eshop.ui.BaseScreenFragment
import ru.syneren.eshop.ui.hideKeyboard
import ru.syneren.eshop.ui.loyalty.view.PhoneEditText

class LoyaltyEnterPhoneFragment : BaseScreenFragment<CodeNumberStatus, CardMaskRouter,
        CardNumberFormatter, CardNumberView, EnterPhoneNumberPresenter, EnterPhoneNumberArgs>() {
    override val layoutId = R.layout.loyalty_enter_phone_fragment
    override val serializer: KSerializer<EnterPhoneNumberArgs> = EnterPhoneNumberArgs.serializer()

    override fun initViews() {
        // Only onTextChanged reports: the whole text is sent on every change, with null becoming
        // an empty string, so the presenter sees each intermediate value.
        requireView().findViewById<PhoneEditText>(ViewIds.phoneEdit).addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                presenter.onPhoneChanged(s?.toString() ?: "")
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun afterTextChanged(s: Editable?) {

            }

        })

        // The field drops focus and the keyboard is hidden before the presenter's check starts.
        requireView().findViewById<TextView>(ViewIds.nextButton).setOnClickListener {
            requireView().findViewById<PhoneEditText>(ViewIds.phoneEdit).apply {
                clearFocus()
                hideKeyboard(this)
                presenter.checkPhone()
            }
        }
    }

    override val toolbar: Toolbar
        get() = requireView().findViewById(ViewIds.toolbar)
    override fun createPresenter(): EnterPhoneNumberPresenter =
        EnterPhoneNumberPresenter()

    override fun createViewState(): CodeNumberStatus =
        LoadingStateHolder(this)


    override fun createRouter(): CardNumberView =
        object :
            CardNumberView {
            // Opens the confirmation screen with ConfirmCodeArgs built from the phone alone; both
            // ArgsFragmentFeature flags are true.
            override fun showCardNumber(phoneNumber: String) {
                router.navigateTo(
                    ArgsFragmentFeature(
                        ConfirmCodeArgs(phoneNumber = phoneNumber),
                        true,
                        true
                    )
                )
            }
        }

    override fun createViewMethods(): CardMaskRouter =
        object :
            CardMaskRouter {
            override fun routeBack() {
                // Shows the server error as a long toast, and no navigation happens here.
                Toast.makeText(context, getString(R.string.error_server), Toast.LENGTH_LONG).show()
            }

        }

    /**
     * Fetched through getPresenter on every access, both by the text watcher and by the button.
     */
    internal val presenter: EnterPhoneNumberPresenter
        get() = getPresenter()

    override fun onViewDestroyed() {

    }


    /**
     * Runs the base teardown first, then onViewDestroyed, which here does nothing.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        onViewDestroyed()
    }
}

/** The phone entry screen, as its arguments and views name it. */
typealias EnterPhoneNumberFragment = LoyaltyEnterPhoneFragment
