/*
 * Loads the member card manager data and builds the list rows from it. Five loaders run side by
 * side in one coroutineScope, and three of them return results through callbacks into local
 * variables. Those values and view model state are read only after every loader has finished. Each
 * membership card becomes a Normal row, and a Footer row ends a non-empty list. Missing data or a
 * failure posts an error message, and the finally block always clears loading.
 */
package app.brivanor.cardmanager

import app.error.ErrorHandler
import com.nineyi.data.model.brivanor.MemberCardsDetailData
import com.nineyi.data.model.brivanor.MemberInfoData
import com.nineyi.data.model.brivanor.MembershipCardOperationSettings
import com.nineyi.data.model.brivanor.VIPMemberDisplaySettings
import com.nineyi.brivanor.v3.cardmanager.MemberCardItem
import com.nineyi.brivanor.v3.cardmanager.MemberCardManagerAdapter.CardItemType
import com.nineyi.brivanor.v3.cardmanager.MemberCardManagerViewModel
import config.AppConfig
import payment.PaymentType
import java.math.BigDecimal
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch

/**
 * Orchestrates the concurrent retrieval of all necessary data for the member
 * card manager screen. It launches multiple child coroutines to fetch member
 * info, card details, operation settings, display settings and more at the
 * same time. After all of them have finished, it combines the results into the
 * final list of MemberCardItems to be displayed in the UI.
 *
 * @param showErrorDialog Whether a failure of this coroutine is passed on to
 * the error handler.
 */
internal suspend fun MemberCardManagerViewModel.getMemberCardData(showErrorDialog: Boolean) {
    val viewModel = this
    try {
        viewModel.loadingState.postValue(LoadingState(isLoading = true))

        // The launched jobs write these through callbacks; a loader that never calls back leaves
        // its value null.
        var memberInfoData: MemberInfoData? = null
        var memberCardsDetailData: MemberCardsDetailData? = null
        var memberDisplaySettingsData: VIPMemberDisplaySettings? = null
        var membershipCardOperationSettings: MembershipCardOperationSettings? = null

        // If an exception escapes any child job, the scope cancels the other jobs and rethrows it
        // to the catch blocks below.
        coroutineScope {
            // Each job fetches a different piece of data.
            val jobs = listOf(
                launch { loadMemberInfoAndCardDetail(false, memberInfoData = { memberInfoData = it }, memberCardsDetailData = { memberCardsDetailData = it }) },
                launch { loadCardMeta(false) },
                launch { loadOperationSettings(false, membershipCardOperationSettings = { membershipCardOperationSettings = it }) },
                launch { loadDisplaySettings(false, memberDisplaySettingsData = { memberDisplaySettingsData = it }) },
                launch { loadWalletSettings(false) }
            )
            // Every job must finish before the variables above and the view model state are read.
            jobs.joinAll()
        }

        val state = viewModel.state
        var itemList: ArrayList<MemberCardItem>? = null

        // Missing settings only post the error; the list is still built, so a second error may
        // follow.
        if (membershipCardOperationSettings?.data != null) {
            state.operationSettings = membershipCardOperationSettings
        } else {
            viewModel.messageEvent.postValue(ErrorViewState(true, 1))
        }

        memberInfoData?.data?.membershipCards?.let { memberCardList ->
            itemList = ArrayList(memberCardList.map { memberCard ->
                val cardMetaSettings = state.cardMeta?.data?.firstOrNull { cardMeta -> cardMeta.id == memberCard.cardMetaId }
                // The detail is matched by card code; if nothing matches, points, pointsToDollars
                // and walletAmount stay null.
                val cardDetailData = memberCardsDetailData?.data?.firstOrNull { cardDetail -> memberCard.membershipCardCode == cardDetail.code }
                val type = CardItemType.Normal
                val id = memberCard.membershipCardCode
                // Title and image fall back to empty strings when no card meta has a matching id.
                val cardTitle = cardMetaSettings?.title ?: ""
                val cardImageUrl = cardMetaSettings?.imageUrl ?: ""
                val isDefaultCard = memberCard.isDefault
                val isMemberCardOnlineApply = memberCard.isOnline
                // Payment code is available for cards with a code when enabled, or for Tw shops that can pay.
                val isEnablePaymentCode = (!memberCard.membershipCardCode.isNullOrBlank() && AppConfig.isMemberCardPaymentEnabled()) ||
                    (PaymentType.from(AppConfig.getCountryCode()) == PaymentType.Tw && state.canPay)
                val points = cardDetailData?.point
                val pointsToDollars = cardDetailData?.pointsToDollars
                val isShowLoyaltyPoints = memberDisplaySettingsData?.data?.IsShowLoyaltyPointInfo ?: false
                val isShowPointsToDollars = memberDisplaySettingsData?.data?.isShowPointsToDollars ?: false
                // True only with more than one card, a point balance above zero (null counts as
                // zero) and a card meta count other than one. For example, two cards, 50 points
                // and no card meta list give true, since null != 1.
                val isShowTransferCard = memberInfoData?.data?.membershipCards?.let {
                    (it.size > 1 && (cardDetailData?.point ?: BigDecimal.ZERO) > BigDecimal.ZERO && state.cardMeta?.data?.size != 1)
                } ?: false
                val walletAmount = cardDetailData?.walletAmount
                val isEnableStoredValue = memberDisplaySettingsData?.data?.isEnableStoredValue ?: false
                MemberCardItem(type, id, cardTitle, cardImageUrl, isDefaultCard, isMemberCardOnlineApply, isEnablePaymentCode, points, pointsToDollars, isShowLoyaltyPoints, isShowPointsToDollars, isShowTransferCard, walletAmount, isEnableStoredValue)
            })
        }
        val cardItems = itemList
        // The footer is added only to a non-empty list, so it never appears alone.
        if (!cardItems.isNullOrEmpty()) {
            cardItems.add(MemberCardItem(CardItemType.Footer, "", "", "", false, false, false, null, null, false, false, false, null, false))
            viewModel.cardItemsLiveData.value = cardItems
            viewModel.refresh()
        } else {
            viewModel.messageEvent.postValue(ErrorViewState(true, 1))
        }
    } catch (e: CancellationException) {
        // Cancellation is rethrown so it completes instead of being reported as a load error;
        // finally still clears loading.
        throw e
    } catch (e: Throwable) {
        // Every loader is started with showErrorDialog false, so only this outer flag decides
        // whether a caught failure reaches ErrorHandler.
        if (showErrorDialog) {
            ErrorHandler.handleError(e)
        }
        viewModel.messageEvent.postValue(ErrorViewState(true, 1))
    } finally {
        viewModel.loadingState.postValue(LoadingState(isLoading = false))
    }
}
