package com.nineyi

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api.suspend.ShopInformationCoroutine
import com.nineyi.base.retrofit.DisplayCodeException
import config.AppConfig
import kotlinx.coroutines.launch
import result.ResultWrapper

/** The welcome page's init: the shop's information must load before the shop opens. */
class WelcomeViewModel : ViewModel() {
    /** Unit once the init is done. */
    val initDone = MutableLiveData<Any>()

    /** A ResultWrapper for each failure. */
    val error = MutableLiveData<Any>()

    fun init() {
        viewModelScope.launch {
            try {
                val info = ShopInformationCoroutine(AppConfig.getShopId(), AppConfig.getShopCode())()
                if (info.ReturnCode != "API0001") {
                    throw DisplayCodeException(info.ReturnCode.orEmpty(), info.Message.orEmpty())
                }
                initDone.value = Unit
            } catch (e: Exception) {
                error.value = ResultWrapper.ErrorResult(e)
            }
        }
    }
}
