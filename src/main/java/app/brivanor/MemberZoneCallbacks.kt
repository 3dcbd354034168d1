package app.brivanor

import android.content.Context
import android.content.DialogInterface
import com.nineyi.brivanor.v3.BrivaNorFragmentV3
import prefs.PrefsProvider
import prefs.PrefsType
import router.Routes

/** Reports back from the check-in flow: the member zone reloads. */
class OpenNewMemberCallback(private val fragment: BrivaNorFragmentV3) : () -> Unit {
    override fun invoke() {
        BrivaNorFragmentV3.refresh(fragment)
    }
}

/** Confirms the logout: the member's login and data are cleared and the shop home opens. */
class LogoutConfirmCallback(private val fragment: BrivaNorFragmentV3, private val type: Int) : () -> Unit {
    override fun invoke() {
        val context = fragment.context ?: return
        clearMember(context)
        Routes.of(Routes.routingShopHome).navigate(context, null)
    }

    companion object {
        /** Clears the member's login and data: the member preferences, the cookie store and the member zone's. */
        fun clearMember(context: Context) {
            context.getSharedPreferences("member", Context.MODE_PRIVATE).edit().clear().apply()
            PrefsProvider.get(context, PrefsType.CookieStore).edit().clear().apply()
            PrefsProvider.get(context, PrefsType.BrivaNor).edit().clear().apply()
        }
    }
}

/** The confirm button of the password-cannot-change alerts: closes it. */
class CantChangePasswordCallback(private val type: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) = dialog.dismiss()
}

class FbPasswordAlertCallback(private val type: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) = dialog.dismiss()
}

class ThirdPartyPasswordCallback : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) = dialog.dismiss()
}
