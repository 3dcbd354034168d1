package phoneinput

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.nineyi.base.views.custom.CustomInputTextLayout
import loginmain.R
import rx.DisposableBag

/** The country codes a member can log in with; the first is the default. */
class CountryCodeProvider(val versionCode: Int, val context: Context) {
    val codes: List<String> = context.resources.getStringArray(R.array.login_country_codes).toList()
}

/** The country code and the phone number fields. */
class PhoneNumberInput(val verifier: PhoneNumberVerifier, val view: View) {
    val countryCode: String get() = view.findViewById<TextView>(R.id.id_country_code).text.toString().removePrefix("+")
    val phoneNumber: String get() = view.findViewById<CustomInputTextLayout>(R.id.id_et_phone).text.toString().trim()

    fun refreshLayout() = view.requestLayout()
}

/** Checks the typed phone number against its country's format. */
class PhoneNumberVerifier(val bag: DisposableBag, val countryCodes: CountryCodeProvider) {
    private var input: PhoneNumberInput? = null

    sealed class Result {
        class Valid(val countryCode: String, val phoneNumber: String) : Result()
        class Invalid(val message: String) : Result()
    }

    fun attachInput(input: PhoneNumberInput) {
        this.input = input
        val code = input.view.findViewById<TextView>(R.id.id_country_code)
        code.text = "+" + countryCodes.codes.first()
        // Tapped, the country code offers the other codes.
        val choices = countryCodes.codes.map { "+$it" }.toTypedArray()
        code.setOnClickListener { AlertDialog.Builder(it.context).setItems(choices) { _, i -> code.text = choices[i] }.show() }
    }

    fun verify(): Result {
        val input = input ?: return Result.Invalid("")
        val code = input.countryCode
        val number = input.phoneNumber
        return when {
            number.isEmpty() -> Result.Invalid(countryCodes.context.getString(R.string.login_main_cellphone_empty_tip))
            !(PATTERNS[code] ?: DEFAULT_PATTERN).matches(number) -> Result.Invalid("")
            else -> Result.Valid(code, number)
        }
    }

    private companion object {
        /** Taiwan's mobile numbers: 09 and eight digits, or the same without the 0. */
        val PATTERNS = mapOf("886" to Regex("0?9\\d{8}"))
        val DEFAULT_PATTERN = Regex("\\d{6,12}")
    }
}
