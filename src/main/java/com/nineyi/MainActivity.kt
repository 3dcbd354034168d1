package com.nineyi

import android.os.Bundle
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import api.suspend.WebApiClient
import apiresponse.unwrapBody
import app.callbacks.RefereeInsertMapper
import app.callbacks.RefereeRegisterEvent
import app.callbacks.RefereeRegisterObserver
import app.callbacks.SwitchResultMapper
import app.callbacks.SwitchPushProfilesFunction
import app.referee.RefereeInsertResult
import com.nineyi.data.model.apiresponse.ReturnCode
import com.nineyi.data.model.notify.NotifyProfile
import com.nineyi.data.model.notify.NotifyProfileReturnCode
import com.nineyi.retrofit.NineYiApiClient
import io.reactivex.Flowable
import io.reactivex.functions.Function
import config.AppConfig
import kotlinx.coroutines.launch

/** The shop: its content container, with the side menu beside it. */
class MainActivity : AppCompatActivity() {
    /** Referral code outcomes, shown by RefereeRegisterObserver. */
    val refereeRegisterEvent = MutableLiveData<RefereeRegisterEvent>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        @Suppress("UNCHECKED_CAST")
        refereeRegisterEvent.observe(this, RefereeRegisterObserver(this) as Observer<RefereeRegisterEvent>)
        findViewById<android.view.View>(R.id.referee_code_send)!!.setOnClickListener {
            sendRefereeCode(findViewById<EditText>(R.id.referee_code)!!.text.toString())
        }
    }

    /** Sends an employee referral code; a bound or already bound reply becomes a RefereeRegisterEvent. */
    fun sendRefereeCode(code: String) {
        lifecycleScope.launch {
            val insert = runCatching { WebApiClient.webApiService.insertReferee(AppConfig.getShopId(), code).unwrapBody() }
            val result = insert.getOrNull()?.let { SwitchResultMapper(RefereeInsertMapper, 0).apply(it) as RefereeInsertResult? }
            if (result != null) refereeRegisterEvent.value = RefereeRegisterEvent(result)
        }
    }

    /** Turns push profiles on and saves them: all when fromIndex <= 0, else those from fromIndex until toIndex. */
    fun switchPushProfiles(fromIndex: Int, toIndex: Int): Flowable<ReturnCode> {
        @Suppress("UNCHECKED_CAST")
        val switch = SwitchPushProfilesFunction(this, fromIndex, toIndex) as Function<NotifyProfileReturnCode, Flowable<ReturnCode>>
        return NineYiApiClient.getPushProfiles().flatMap(switch)
    }

    companion object {
        @JvmField
        var classToken = 0

        @JvmStatic
        fun setPushProfileSwitches(profiles: List<NotifyProfile>, fromIndex: Int, toIndex: Int) {
            for (i in fromIndex until toIndex) profiles[i].switchValue = true
        }
    }
}
