package com.nineyi

import android.app.Application
import android.content.SharedPreferences
import android.os.Build
import api.suspend.AppCdnServiceHolder
import api.suspend.AppLoggerServiceHolder
import api.suspend.DynamicDomainApiClient
import api.suspend.FtsApiHolder
import api.suspend.WebApiClient
import app.callbacks.AppContextHolder
import app.callbacks.CookieAuthPrefsListener
import app.callbacks.MemberInfoSync
import app.callbacks.MemberKeyPrefsListener
import app.notification.NotificationChannels
import config.AppConfig
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.create
import retrofit2.converter.gson.GsonConverterFactory

/** Sets the app-wide settings and builds the web API clients, all on AppConfig.apiBaseUrl. */
class ShopApplication : Application() {
    /** Refreshes the member barcode and carrier when the login cookie or a member key changes. */
    lateinit var memberInfoSync: MemberInfoSync

    override fun onCreate() {
        super.onCreate()
        AppConfig.init(this)
        AppContextHolder.context = this
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) NotificationChannels.createChannels(this)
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
        memberInfoSync = MemberInfoSync(this).also {
            (it.cookieStore.value as SharedPreferences).registerOnSharedPreferenceChangeListener(it.cookieListener.value as CookieAuthPrefsListener)
            (it.brivaNor.value as SharedPreferences).registerOnSharedPreferenceChangeListener(it.memberKeyListener.value as MemberKeyPrefsListener)
        }
    }
}
