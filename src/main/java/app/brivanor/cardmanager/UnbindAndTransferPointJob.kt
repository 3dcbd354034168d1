/*
 * Transfers points from this card to the view model's selected card and, if that succeeds, unbinds
 * this card, reporting each outcome through the view model's events. Loading is posted true at the
 * start and false in finally, so the indicator clears on every path, including thrown errors. Both
 * network calls run on Dispatchers.IO. Any exception is optionally logged and then shown as the
 * same generic error message used for an unexpected return code.
 */
package app.brivanor.cardmanager

import api.suspend.transferPoint
import api.suspend.unbindMemberCard
import config.AppConfig
import app.error.ErrorHandler
import app.livedata.trigger
import com.nineyi.data.model.brivanor.MemberCardUnbindData
import com.nineyi.data.model.brivanor.MemberCardUnbindRequestBody
import com.nineyi.data.model.brivanor.TransferPointData
import com.nineyi.data.model.brivanor.TransferPointRequestBody
import com.nineyi.brivanor.v3.cardmanager.MemberCardItem
import com.nineyi.brivanor.v3.cardmanager.MemberCardManagerViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Moves this card's points to viewModel.card, then (unless unbind is false) unbinds this card. The
 * unbind is attempted only after the transfer returns API0001.
 */
class UnbindAndTransferPointJob(
    private val logErrors: Boolean,
    private val viewModel: MemberCardManagerViewModel,
    private val cardData: MemberCardItem,
    private val unbind: Boolean = true
) {
    @Suppress("detekt.LongMethod")
    suspend fun run() {
        try {
            viewModel.loadingState.postValue(LoadingState(true))
            // The balance is read before either call, so the event reports what the card held when
            // the transfer began.
            val point = cardData.pointBalance
            val toCard = viewModel.card
            // The transfer goes to the view model's current card, and its code is sent as the
            // target.
            val transferBody = TransferPointRequestBody(
                AppConfig.storeId,
                cardData.cardCode,
                toCard?.cardCode ?: ""
            )
            val transferPointResponseData = withContext(Dispatchers.IO) {
                transferPoint(transferBody)
            }
            // Any return code other than API0001 stops here with the generic error; no unbind is
            // attempted and the list is not reloaded.
            when (transferPointResponseData.returnCode) {
                TransferPointData.ReturnCode.API0001 -> {
                    // With unbind set to false, a successful transfer ends here with the transfer
                    // event, and finally still clears the loading state.
                    if (!unbind) return viewModel.transferSuccessEvent.postValue(PointTransferEvent(point!!, toCard!!))
                    val unbindBody = MemberCardUnbindRequestBody(AppConfig.storeId, cardData.cardCode)
                    val responseData = withContext(Dispatchers.IO) {
                        unbindMemberCard(unbindBody)
                    }
                    when (responseData.returnCode) {
                        MemberCardUnbindData.ReturnCode.API0001 -> {
                            // Without a known balance or target card there is no transfer event to
                            // show, so the completion event fires and the list is reloaded
                            // instead.
                            if (point != null && toCard != null) {
                                viewModel
                                    .transferSuccessEvent
                                    .postValue(PointTransferEvent(point, toCard))
                            } else {
                                viewModel.transferUnbindDoneEvent.trigger()
                                viewModel.reloadMemberCards()
                            }
                        }
                        // The points have moved either way: the list shows them.
                        MemberCardUnbindData.ReturnCode.API0002 -> {
                            viewModel.unbindFailEvent.trigger()
                            viewModel.reloadMemberCards()
                        }
                        else -> viewModel.messageEvent.postValue(ErrorViewState(false, 3)).also { viewModel.reloadMemberCards() }
                    }
                }

                else -> viewModel.messageEvent.postValue(ErrorViewState(false, 3))
            }
        } catch (e: Throwable) {
            if (logErrors) {
                ErrorHandler.handleError(e)
            }
            // A failure in the unbind call also lands here, after the transfer has already
            // returned success.
            viewModel.messageEvent.postValue(ErrorViewState(false, 3))
        } finally {
            viewModel.loadingState.postValue(LoadingState(false))
        }
    }
}
