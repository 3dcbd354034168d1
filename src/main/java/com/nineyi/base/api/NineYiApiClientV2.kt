package com.nineyi.base.api

import app.brivanor.ui.LoyaltyPointService

/** The loyalty point calls in Rx form. */
object NineYiApiClientV2 {
    private val service = LoyaltyPointService()

    @JvmStatic
    fun getWebApiService(): LoyaltyPointService = service

    @JvmStatic
    fun getApiService(): LoyaltyPointService = service
}
