package com.nineyi

import android.app.AlertDialog
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import app.payment.PaymentResultRegistry
import app.ui.extras.ActionCallback
import com.nineyi.activity.NyBaseActionBarActivity
import com.nineyi.main.MainNotices
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/** The shop: its content container, with the side menu beside it. */
class MainActivity : NyBaseActionBarActivity() {
    /** The shop's announcement (an AnnouncementNotice) and forced logouts (a ForceLogoutEvent). */
    @JvmField val announcement = MutableLiveData<Any>()
    @JvmField val forceLogout = MutableLiveData<Any>()
    @JvmField var paymentResultRegistry: PaymentResultRegistry? = null
    private val disposables = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        paymentResultRegistry = PaymentResultRegistry(this)
        MainNotices.start(this)
    }

    override fun onDestroy() {
        disposables.clear()
        super.onDestroy()
    }

    fun addDisposable(disposable: Disposable) {
        disposables.add(disposable)
    }

    /** A notice dialog was confirmed: the dialog has closed and the shop goes on. */
    fun handleDialogConfirm() = Unit

    companion object {
        @JvmStatic
        fun applyMessageResult(activity: MainActivity, message: String, flag: Boolean, builder: AlertDialog.Builder, listener: ActionCallback) =
            MainNotices.showUpdate(activity, message, flag, builder, listener, false)

        @JvmStatic
        fun applyAlternateMessageResult(activity: MainActivity, message: String, flag: Boolean, builder: AlertDialog.Builder, listener: ActionCallback) =
            MainNotices.showUpdate(activity, message, flag, builder, listener, true)
    }
}
