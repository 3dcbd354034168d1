// Stand-in for the wallet SDK's add-card sheet view model (no registry serves the SDK): it asks the
// card source and hands a success to HandleCardResultContinuation.
package wallet.ui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.payments91app.sdk.wallet.ApiResult
import kotlinx.coroutines.launch

class AddCreditCardBottomSheetViewModel(private val source: CardDataSource<EmptyResponse>) : ViewModel() {
    @JvmField
    val isLoading = MutableLiveData(false)

    fun addCard(id: String, onSuccess: (Any?) -> Unit, onError: (String) -> Unit, onDismiss: () -> Unit) {
        isLoading.value = true
        viewModelScope.launch {
            val result = source.fetchCard(id)
            when (result) {
                is ApiResult.Success<*> -> HandleCardResultContinuation(this@AddCreditCardBottomSheetViewModel, onSuccess, onDismiss, null)
                    .invoke(result.data, null)
                is ApiResult.Error -> {
                    isLoading.value = false
                    onError(result.message)
                }
            }
        }
    }
}
