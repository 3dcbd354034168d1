package com.nineyi.retrofit

import api.suspend.WebApiClient
import apiresponse.unwrapBody
import com.nineyi.data.model.apiresponse.ReturnCode
import com.nineyi.data.model.notify.NotifyProfileReturnCode
import config.AppConfig
import io.reactivex.Flowable
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.runBlocking

/** The web API calls in Rx form, each on the io scheduler. */
object NineYiApiClient {
    @JvmStatic
    fun getPushProfiles(): Flowable<NotifyProfileReturnCode> = Flowable.fromCallable {
        runBlocking { WebApiClient.webApiService.getPushProfiles(AppConfig.getShopId()).unwrapBody() }
    }.subscribeOn(Schedulers.io())

    @JvmStatic
    fun updatePushProfiles(profiles: NotifyProfileReturnCode): Flowable<ReturnCode> = Flowable.fromCallable {
        runBlocking { WebApiClient.webApiService.updatePushProfiles(AppConfig.getShopId(), profiles).unwrapBody() }
    }.subscribeOn(Schedulers.io())
}
