// Stands in for the wallet SDK's WalletFragment, which no registry serves: a plain wallet screen with
// the passcode pad, the forgotten-passcode flow (SMS code checked at the backend stand-in, then the
// new passcode twice), adding a card and a pay, which opens WalletPaymentFragment.
package com.payments91app.sdk.wallet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.callbacks.GrantResultListener
import app.callbacks.PaymentResultListener
import com.nineyi.R
import kotlinx.coroutines.launch
import wallet.ui.AddCreditCardBottomSheetViewModel
import wallet.ui.AddCreditCardResultListener
import wallet.ui.ErrorDialogType
import wallet.ui.ForgetPasscodeFlowData
import wallet.ui.ForgetPasscodeViewModel
import wallet.ui.PasscodeInput
import wallet.ui.ResendState
import wallet.ui.StringIds
import wallet.ui.TickCountDownTimer

open class WalletFragment : Fragment() {
    val viewModelLazy: Lazy<WalletViewModel> = lazy { ViewModelProvider(this)[WalletViewModel::class.java] }
    val viewModel get() = viewModelLazy.value

    private val forget by lazy { ViewModelProvider(this)[ForgetPasscodeViewModel::class.java] }
    private val addCard by lazy { AddCreditCardBottomSheetViewModel(WalletCardDataSource()) }
    val repository = WalletVerifyCodeRepository()

    /** The digits typed so far, and the first entry of a new passcode. */
    private val typed = StringBuilder()
    private var firstEntry: String? = null
    private var verifiedCode: String? = null
    private var timer: TickCountDownTimer? = null

    private lateinit var title: TextView
    private lateinit var message: TextView
    private lateinit var dots: TextView
    private lateinit var codeRow: LinearLayout
    private lateinit var resend: Button

    /** The cards added (the add-card result's callback). */
    var cardsAdded = 0

    private val phone get() = arguments?.getString(PHONE) ?: "0912345678"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        parentFragmentManager.setFragmentResultListener(GRANT, this, GrantResultListener(this))
        parentFragmentManager.setFragmentResultListener(PAY, this, PaymentResultListener(this))
        parentFragmentManager.setFragmentResultListener(ADD_CARD, this, AddCreditCardResultListener(this) { cardsAdded++ })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        fun button(text: CharSequence, click: () -> Unit) = Button(context).apply { this.text = text; setOnClickListener { click() } }
        fun row(vararg views: View) = LinearLayout(context).apply { views.forEach { addView(it) } }
        title = TextView(context).apply { setText(StringIds.passcode_enter_title) }
        message = TextView(context)
        dots = TextView(context)
        val keys = (listOf("1", "2", "3", "4", "5", "6", "7", "8", "9").chunked(3).map { digits ->
            row(*digits.map { d -> button(d) { input(PasscodeInput.Digit(d.toInt())) } }.toTypedArray())
        } + row(button("Clear") { input(PasscodeInput.Clear.INSTANCE) }, button("0") { input(PasscodeInput.Digit(0)) },
            button("Backspace") { input(PasscodeInput.Backspace.INSTANCE) }))
        val code = EditText(context).apply { id = R.id.wallet_verify_code; hint = "SMS code" }
        resend = button(getString(StringIds.resend_verify_code)) { sendCode() }
        codeRow = row(code, button(getString(StringIds.confirm)) { verify(code.text.toString()) }, resend).apply { visibility = View.GONE }
        val content = listOf(title, message, dots) + keys + listOf(
            button(getString(StringIds.passcode_enter_forget_entry)) { startForget() }, codeRow,
            button(getString(StringIds.add_credit_card_entry)) { addCreditCard() },
            button(getString(StringIds.confirm_to_pay)) { pay() })
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            content.forEach { addView(it) }
        }
    }

    override fun onDestroyView() {
        timer?.cancel()
        super.onDestroyView()
    }

    private fun show(text: String) {
        message.text = text
    }

    /** A digit adds to the passcode (six at most), backspace takes the last off, clear empties it. */
    fun input(key: PasscodeInput) {
        when (key) {
            is PasscodeInput.Digit -> if (typed.length < LENGTH) typed.append(key.value)
            is PasscodeInput.Backspace -> if (typed.isNotEmpty()) typed.setLength(typed.length - 1)
            is PasscodeInput.Clear -> typed.setLength(0)
        }
        if (typed.length == LENGTH && verifiedCode != null) entered(typed.toString().also { typed.setLength(0) })
        dots.text = "●".repeat(typed.length) + "○".repeat(LENGTH - typed.length)
    }

    /** The new passcode twice: a match is saved at the backend; a mismatch starts over. */
    private fun entered(passcode: String) {
        val first = firstEntry
        if (first == null) {
            firstEntry = passcode
            title.setText(StringIds.reenter_passcode_title)
            return
        }
        firstEntry = null
        if (first != passcode) {
            title.setText(StringIds.setting_new_passcode_title)
            show(getString(StringIds.passcode_enter_error))
            return
        }
        viewLifecycleOwner.lifecycleScope.launch {
            val saved = WalletApi.post("/wallet/SetPasscode", mapOf("phone" to phone, "code" to verifiedCode.orEmpty(), "passcode" to passcode))
            verifiedCode = null
            forget.flowData = null
            title.setText(StringIds.passcode_enter_title)
            show(if (saved is ApiResult.Success) getString(StringIds.passcode_reset_success) else getString(StringIds.passcode_enter_error))
        }
    }

    private fun startForget() {
        forget.flowData = ForgetPasscodeFlowData(false, DestinationWithCode(phone))
        title.setText(StringIds.passcode_forget_title)
        codeRow.visibility = View.VISIBLE
        sendCode()
    }

    /** Sends a code and counts down; resend is offered when the countdown ends. */
    private fun sendCode() {
        viewLifecycleOwner.lifecycleScope.launch {
            repository.resendCode(phone)
        }
        timer?.cancel()
        countdown(RESEND_SECONDS)
        timer = TickCountDownTimer((RESEND_SECONDS + 1) * 1000L, 1000L) { millis -> countdown(millis / 1000 - 1) }.also { it.start() }
    }

    private fun countdown(seconds: Long) {
        repository.setResendState(phone, ResendState(maxOf(seconds, 0)))
        val state = repository.getResendState(phone)
        resend.isEnabled = state.canResend()
        resend.text = if (state.canResend()) getString(StringIds.resend_verify_code) else "${getString(StringIds.resend_verify_code)} (${state.secondsLeft})"
    }

    private fun verify(code: String) {
        viewLifecycleOwner.lifecycleScope.launch {
            val result = repository.verifyCode(phone, code)
            if (result is ApiResult.Success<*>) {
                forget.flowData = ForgetPasscodeFlowData(false, DestinationWithCode(phone, code))
                verifiedCode = code
                codeRow.visibility = View.GONE
                timer?.cancel()
                title.setText(StringIds.setting_new_passcode_title)
                show("")
            } else {
                val error = repository.getVerifyState(phone)
                show(getString(if (error?.errorDialogType == ErrorDialogType.VerifyRestricted) StringIds.verify_code_restricted else StringIds.verify_code_incorrect))
            }
        }
    }

    private fun addCreditCard() {
        addCard.addCard(phone, { parentFragmentManager.setFragmentResult(ADD_CARD, bundleOf("param2" to CreditCardMode.Add.name)) },
            { parentFragmentManager.setFragmentResult(ADD_CARD, bundleOf("add.credit.card.error.message" to it)) }, {})
    }

    /** A pay goes through the SDK's payment fragment, on top of this one; its result comes back under PAY. */
    private fun pay() {
        viewModel.transactionId = "T" + System.currentTimeMillis()
        parentFragmentManager.beginTransaction().hide(this).add(id, WalletPaymentFragment()).addToBackStack(null).commit()
    }

    companion object {
        const val PHONE = "phone"
        const val GRANT = "get.grant"
        const val PAY = "pay"
        const val ADD_CARD = "add.credit.card"
        private const val LENGTH = 6
        private const val RESEND_SECONDS = 60L

        /** Set by a test to have a pay complete. */
        @JvmStatic
        var pays = false
    }
}
