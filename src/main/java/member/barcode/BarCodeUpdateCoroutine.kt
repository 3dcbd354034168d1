/*
 * Runs one barcode refresh. It posts a progress state, then fetches the member barcode through the
 * view model's repo, and always clears the message event at the end.
 */
package member.barcode

import kotlinx.coroutines.CoroutineScope

import app.error.ErrorHandler
import livedata.MessageHelper

internal class BarCodeUpdateCoroutine(
    private val coroutineScope: CoroutineScope,
    private val showError: Boolean,
    private val viewModel: BarCodeViewModel,
) {

    suspend fun run() {
        try {
            // 開始跑 progress
            viewModel.progressLiveData.value.postValue(ProgressVisibilityState())
            viewModel.repo.fetchMemberBarCode()
        } catch (e: Throwable) {
            // Errors, cancellation included, are swallowed unless showError is set.
            if (showError) ErrorHandler.handleError(e)
        } finally {
            MessageHelper.clear(viewModel.messageLiveData.value)
        }
    }
}
