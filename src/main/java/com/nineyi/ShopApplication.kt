package com.nineyi

import android.app.Application
import api.suspend.AppCdnServiceHolder
import api.suspend.AppLoggerServiceHolder
import api.suspend.DynamicDomainApiClient
import api.suspend.FtsApiHolder
import api.suspend.WebApiClient
import appcore.AppContextHolder
import config.AppConfig
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.create
import retrofit2.converter.gson.GsonConverterFactory

/** Sets the app-wide settings and builds the web API clients, all on AppConfig.apiBaseUrl. */
class ShopApplication : Application() {
    override fun onCreate() {
        super.onCreate()
        AppContextHolder.context = this
        AppConfig.init(this)
        val retrofit = Retrofit.Builder()
            .baseUrl(AppConfig.apiBaseUrl)
            .client(OkHttpClient())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
        WebApiClient.webApiService = retrofit.create()
        FtsApiHolder.ftsApiService = retrofit.create()
        DynamicDomainApiClient.dynamicApiService = retrofit.create()
        AppCdnServiceHolder.appCdnService = retrofit.create()
        AppLoggerServiceHolder.appLoggerService = retrofit.create()
    }
}
