package member.barcode

import androidx.fragment.app.FragmentActivity

import com.nineyi.brivanor.barcode.membarcode.MemberBarCodeDialogFragment

import a4.AppConfig
import app.repo.LoginInfoEntry
import app.repo.LoginInfoStore
import app.repo.LoginInfoType
import prefs.PrefsProvider
import prefs.PrefsType
import ja.WelcomeLauncher
import k5.DefaultPrefs

internal class BarCodeDialogLambda(
    private val fragment: MemberBarCodeDialogFragment
) : (BarCodeUnit) -> Unit {
    override fun invoke(unit: BarCodeUnit) {
        val fragment = fragment

        val activity = fragment.context
        // Does nothing unless the fragment's context is a FragmentActivity; a null context fails
        // this check.
        if (activity != null && activity is FragmentActivity) {
            val context = fragment.context
            val prefsProvider = PrefsProvider.get(context, PrefsType.BrivaNor)
            // Login fields are written to member zone prefs only when nothing is saved yet. Gender
            // is stored as a Long and every other field as a String.
            if (LoginInfoStore.isSaved(prefsProvider).not()) {
                val pref = DefaultPrefs.get(context)
                LoginInfoStore.save(prefsProvider, pref, arrayListOf(
                    LoginInfoEntry("com.login.member.typedef", LoginInfoType.String),
                    LoginInfoEntry("com.login.member.fullname", LoginInfoType.String),
                    LoginInfoEntry("com.login.member.gender", LoginInfoType.Long),
                    LoginInfoEntry("com.login.member.barcode", LoginInfoType.String),
                    LoginInfoEntry("com.login.member.barcodetype", LoginInfoType.String),
                    LoginInfoEntry("com.login.member.einvoicecarrier", LoginInfoType.String),
                    LoginInfoEntry("com.login.member.first.name", LoginInfoType.String),
                    LoginInfoEntry("com.login.member.last.name", LoginInfoType.String),
                    LoginInfoEntry("com.login.member.email", LoginInfoType.String),
                    LoginInfoEntry("com.login.member.birthday", LoginInfoType.String),
                    LoginInfoEntry("com.login.member.cellphone", LoginInfoType.String),
                    LoginInfoEntry("com.login.member.country.code", LoginInfoType.String),
                    LoginInfoEntry("com.login.member.country.profile.id", LoginInfoType.String)
                ))
            }

            val launcher = WelcomeLauncher()
            val code = WelcomeLauncher.requestCode(activity)
            // In default card mode, the default card code is preferred. It falls back to the
            // member barcode when that code is empty.
            val barCode = if (AppConfig.isDefaultCardMode()) prefsProvider.getString("com.login.member.default.card.code", "")!!
                .ifEmpty { prefsProvider.getString("com.login.member.barcode", "") }
            else prefsProvider.getString("com.login.member.barcode", "")
            // The same request code is passed twice. The result comes back through
            // BarCodeCallback, which hides the progress bar either way.
            launcher.launch(
                BarCodeCallback(
                    fragment = fragment
                ),
                code,
                code,
                barCode,
                prefsProvider.getString("com.login.member.barcodetype", ""),
                99
            )
        }
    }
}
