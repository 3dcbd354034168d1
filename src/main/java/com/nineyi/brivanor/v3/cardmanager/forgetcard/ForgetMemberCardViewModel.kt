package com.nineyi.brivanor.v3.cardmanager.forgetcard

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api.suspend.forgottenMembershipCardsContinuation
import api.suspend.isMemberCardForgottenEnableContinuation
import api.suspend.sendForgottenMembershipCardSMSByVoice
import com.nineyi.R
import com.nineyi.data.model.brivanor.ForgottenMembershipCardsData.ForgottenCard
import com.nineyi.data.model.brivanor.ForgottenMembershipCardsRequestBody
import config.AppConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** The member's cards whose codes can be read to their phone, and the call for the chosen one. */
class ForgetMemberCardViewModel : ViewModel() {
    val cards = MutableLiveData<List<ForgottenCard>>()
    /** Why no card can be chosen (not offered, none found, failed), as a string. */
    val statusEvent = MutableLiveData<Int>()
    /** The outcome of the call, as a string. */
    val messageEvent = MutableLiveData<Int>()
    var selectedCard: ForgottenCard? = null

    private suspend fun <T> call(block: suspend () -> T): T? = withContext(Dispatchers.IO) { runCatching { block() }.getOrNull() }

    fun load() {
        viewModelScope.launch {
            val enabled = call { isMemberCardForgottenEnableContinuation(AppConfig.getShopId()).getOrThrow() }
                ?: return@launch statusEvent.setValue(R.string.member_card_manager_error_message)
            if (!enabled.data) return@launch statusEvent.setValue(R.string.member_forget_card_disabled)
            val found = call { forgottenMembershipCardsContinuation(ForgottenMembershipCardsRequestBody(AppConfig.getShopId())).getOrThrow() }?.data
                ?: return@launch statusEvent.setValue(R.string.member_card_manager_error_message)
            if (found.isEmpty()) statusEvent.value = R.string.member_forget_card_empty
            cards.value = found
        }
    }

    /** Calls the member's phone with the chosen card's code. */
    fun handleClick() {
        val card = selectedCard ?: return
        viewModelScope.launch {
            val sent = call { sendForgottenMembershipCardSMSByVoice(card.id) }?.returnCode == "API0001"
            messageEvent.value = if (sent) R.string.member_forget_card_sent else R.string.member_forget_card_send_fail
        }
    }
}
