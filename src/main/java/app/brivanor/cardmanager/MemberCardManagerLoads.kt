package app.brivanor.cardmanager

import api.suspend.WebApiClient
import app.error.ErrorHandler
import com.nineyi.brivanor.v3.cardmanager.MemberCardItem
import com.nineyi.brivanor.v3.cardmanager.MemberCardManagerViewModel
import com.nineyi.data.model.brivanor.MemberCardsDetailData
import com.nineyi.data.model.brivanor.MemberInfoData
import com.nineyi.data.model.brivanor.MembershipCardOperationSettings
import com.nineyi.data.model.brivanor.VIPMemberDisplaySettings
import config.AppConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import response.toResult

/** One load of the card manager; a failure goes on to the caller, after the error handler when asked. */
private suspend fun <T> load(showErrorDialog: Boolean, call: suspend () -> T): T = try {
    withContext(Dispatchers.IO) { call() }
} catch (e: Throwable) {
    if (showErrorDialog) ErrorHandler.handleError(e)
    throw e
}

/** The member's cards, then each card's points and stored value. */
internal suspend fun MemberCardManagerViewModel.loadMemberInfoAndCardDetail(
    showErrorDialog: Boolean,
    memberInfoData: (MemberInfoData) -> Unit,
    memberCardsDetailData: (MemberCardsDetailData) -> Unit,
) {
    memberInfoData(load(showErrorDialog) { WebApiClient.webApiService.getMemberCards(AppConfig.getShopId()).toResult() })
    memberCardsDetailData(load(showErrorDialog) { WebApiClient.webApiService.getMemberCardsDetail(AppConfig.getShopId()).toResult() })
}

/** The shop's kinds of card, kept in the state. */
internal suspend fun MemberCardManagerViewModel.loadCardMeta(showErrorDialog: Boolean) {
    state.cardMeta = load(showErrorDialog) { WebApiClient.webApiService.getMembershipCardMeta(AppConfig.getShopId()).toResult() }
}

internal suspend fun MemberCardManagerViewModel.loadOperationSettings(
    showErrorDialog: Boolean,
    membershipCardOperationSettings: (MembershipCardOperationSettings) -> Unit,
) {
    membershipCardOperationSettings(load(showErrorDialog) { WebApiClient.webApiService.getMembershipCardOperationSettings(AppConfig.getShopId()).toResult() })
}

internal suspend fun MemberCardManagerViewModel.loadDisplaySettings(
    showErrorDialog: Boolean,
    memberDisplaySettingsData: (VIPMemberDisplaySettings) -> Unit,
) {
    memberDisplaySettingsData(load(showErrorDialog) { WebApiClient.webApiService.getVIPMemberDisplaySettings(AppConfig.getShopId()).toResult() })
}

/** Whether the member can pay with the wallet, kept in the state. */
internal suspend fun MemberCardManagerViewModel.loadWalletSettings(showErrorDialog: Boolean) {
    state.canPay = load(showErrorDialog) { WebApiClient.webApiService.getMemberWalletSettings(AppConfig.getShopId()).toResult() }.data?.canPay ?: false
}

/** Unbinds the card; with a card chosen to take the points, the points move there first. */
internal suspend fun MemberCardManagerViewModel.unbindMemberCard(logErrors: Boolean, cardItem: MemberCardItem) {
    if (card != null) UnbindAndTransferPointJob(logErrors, this, cardItem).run() else UnbindMemberCardJob(logErrors, this, cardItem).run()
}
