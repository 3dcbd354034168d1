package membership

import android.content.Context
import com.nineyi.data.model.member.VipShopMemberCard
import prefs.PrefsProvider
import prefs.PrefsType

/** Keeps the member's card: in memory, and its code as the default card code in the member zone prefs. */
class MemberHelper(private val context: Context) {
    var vipCard: VipShopMemberCard? = null

    fun updateVipCard(card: VipShopMemberCard?) {
        PrefsProvider.get(context, PrefsType.BrivaNor).edit()
            .putString("com.login.member.default.card.code", card?.cardCode.orEmpty()).apply()
    }
}
