package app.brivanor.cardmanager

import api.suspend.setDefaultMemberCard
import app.callbacks.AppContextHolder
import com.nineyi.brivanor.v3.cardmanager.MemberCardItem
import com.nineyi.brivanor.v3.cardmanager.MemberCardManagerViewModel
import com.nineyi.data.model.brivanor.MemberDefaultCardSettingRequestBody
import config.AppConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import prefs.PrefsProvider
import prefs.PrefsType

/**
 * Makes the card the member's default. The member barcode shows the default card's code (default
 * card mode), so its code is kept where the barcode reads it; the list reloads. A refusal or a
 * failure shows the generic error.
 */
internal suspend fun MemberCardManagerViewModel.setDefaultCard(cardItem: MemberCardItem) {
    val reply = runCatching {
        withContext(Dispatchers.IO) { setDefaultMemberCard(MemberDefaultCardSettingRequestBody(AppConfig.getShopId(), cardItem.cardCode)) }
    }.getOrNull()
    if (reply?.returnCode == "API0001") {
        PrefsProvider.get(AppContextHolder.context, PrefsType.BrivaNor).edit()
            .putString("com.login.member.default.card.code", cardItem.cardCode).apply()
        getMemberCardData(true)
    } else {
        messageEvent.postValue(ErrorViewState(false, 3))
    }
}
