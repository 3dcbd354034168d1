package app.brivanor.cardmanager

import api.suspend.bindMemberCard
import app.error.ErrorHandler
import com.nineyi.data.model.brivanor.MemberBindCardData
import com.nineyi.data.model.brivanor.MemberBindCardRequestBody
import com.nineyi.brivanor.v3.cardmanager.MemberCardManagerViewModel
import config.AppConfig
import app.livedata.trigger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Binds a member card to the account. The card code provided by the user is
 * sent to the server, and the server's response decides which event is posted
 * next.
 *
 * @param showErrorDialog Whether a failure is passed on to the error handler.
 * @param cardCode The card code to bind.
 */
internal suspend fun MemberCardManagerViewModel.bindMemberCard(showErrorDialog: Boolean, cardCode: String) {
    val viewModel = this
    try {
        viewModel.loadingState.postValue(LoadingState(isLoading = true))

        val requestBody = MemberBindCardRequestBody(
            AppConfig.getShopId(),
            cardCode
        )
        // The request runs on the IO dispatcher. Everything after it resumes on the caller's
        // context, and postValue lets the state updates run from any thread.
        val result = withContext(Dispatchers.IO) {
            bindMemberCard(requestBody)
        }

        when (result.returnCode) {
            // Successful binding.
            MemberBindCardData.ReturnCode.API0001 -> {
                val memberCardCode = result.data?.membershipCardCode
                var isHandled = false
                if (memberCardCode != null) {
                    // Keep the code of the bound card.
                    viewModel.state.memberCardCode = memberCardCode
                    isHandled = true
                }

                // noCodeEvent fires only when the server reports success without a card code.
                // bindSuccessEvent follows in both cases.
                if (!isHandled) {
                    viewModel.noCodeEvent.trigger()
                }
                viewModel.bindSuccessEvent.trigger()
            }
            // Binding rejected by the server.
            MemberBindCardData.ReturnCode.API0002 -> {
                viewModel.bindFailEvent.postValue(ApiErrorAction)
            }
            // All other return codes.
            else -> {
                viewModel.messageEvent.postValue(ErrorViewState(false, 3))
            }
        }
    } catch (e: Throwable) {
        // Any failure ends in the same message as an unknown return code. The flag controls only
        // whether the error handler also sees it.
        if (showErrorDialog) {
            ErrorHandler.handleError(e)
        }
        viewModel.messageEvent.postValue(ErrorViewState(false, 3))
    } finally {
        // This runs on every path, so the loading indicator is always cleared, even after an
        // exception.
        viewModel.loadingState.postValue(LoadingState(isLoading = false))
    }
}
