/*
 * Holds the barcode repo and two lazily created single-shot event streams, one for progress and
 * one for completion.
 */
package member.barcode

import androidx.lifecycle.ViewModel

import livedata.SingleLiveEvent

internal class BarCodeViewModel(
    val repo: BarCodeRepo,
) : ViewModel() {

    // 用來更新會員 barcode 的狀態
    val progressLiveData = lazy { SingleLiveEvent<ProgressVisibilityState>() }

    // 更新流程結束時使用
    val messageLiveData = lazy { SingleLiveEvent<ProgressVisibilityState>() }
}
