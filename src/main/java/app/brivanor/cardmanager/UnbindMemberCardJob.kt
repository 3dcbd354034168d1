/*
 * Unbinds one member card through the API on Dispatchers.IO and turns the return code into
 * view-model events: success, a dedicated failure event for API0002, or a generic error message.
 * Loading is raised first and cleared in finally, so it is cleared on every path, including thrown
 * errors.
 */
package app.brivanor.cardmanager

import api.suspend.unbindMemberCard
import config.AppConfig
import app.error.ErrorHandler
import app.livedata.trigger
import com.nineyi.data.model.brivanor.MemberCardUnbindData
import com.nineyi.data.model.brivanor.MemberCardUnbindRequestBody
import com.nineyi.brivanor.v3.cardmanager.MemberCardItem
import com.nineyi.brivanor.v3.cardmanager.MemberCardManagerViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class UnbindMemberCardJob(
    private val logErrors: Boolean,
    private val viewModel: MemberCardManagerViewModel,
    private val cardData: MemberCardItem
) {

    @Suppress("detekt.LongMethod")
    suspend fun run() {
        try {
            viewModel.loadingState.postValue(LoadingState(true))
            val body = MemberCardUnbindRequestBody(AppConfig.storeId, cardData.cardCode)
            val responseData = withContext(Dispatchers.IO) {
                unbindMemberCard(body)
            }
            when (responseData.returnCode) {
                MemberCardUnbindData.ReturnCode.API0001 -> {
                    // A card with transferable points gets its own success flow
                    if (cardData.isTransferable) {
                        viewModel.unbindSuccessEvent.postValue(
                            UnbindSuccessEvent(
                                cardData
                            )
                        )
                    } else {
                        // For a card that is not transferable, the unbind finishes here and the
                        // card list is reloaded. On the transferable path, this job does not
                        // reload the list.
                        viewModel.unbindDoneEvent.trigger()
                        viewModel.reloadMemberCards()
                    }
                }

                // This failure posts only the event; unlike the unbind-and-transfer job, it does
                // not reload the list.
                MemberCardUnbindData.ReturnCode.API0002 -> {
                    viewModel.unbindFailEvent.trigger()
                }

                else -> viewModel.messageEvent.postValue(ErrorViewState(false, 3))
            }
        } catch (e: Throwable) {
            if (logErrors) {
                ErrorHandler.handleError(e)
            }
            // Any thrown error is optionally logged and then shown as the same generic message
            // used for an unknown return code.
            viewModel.messageEvent.postValue(ErrorViewState(false, 3))
        } finally {
            viewModel.loadingState.postValue(LoadingState(false))
        }
    }
}
