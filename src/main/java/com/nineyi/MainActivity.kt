package com.nineyi

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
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
import config.AppConfig
import io.reactivex.Flowable
import io.reactivex.functions.Function
import kotlinx.coroutines.launch
import app.payment.PaymentResultRegistry
import app.ui.extras.ActionCallback
import app.ui.extras.addBackInvokedCallback
import app.callbacks.BackPressHandler
import app.callbacks.DeepLinkHandler
import app.callbacks.FlagHolder
import app.callbacks.HandlerPriorityComparator
import app.callbacks.IdRes2
import app.callbacks.IntentHandler
import app.callbacks.MainRouteNavigator
import app.callbacks.RouteHost
import com.nineyi.activity.NyBaseDrawerActivity
import com.nineyi.base.router.args.MainActivityArgs
import com.nineyi.main.MainNotices
import com.nineyi.main.MainPopups
import com.nineyi.main.PopupManager
import com.nineyi.popupad.PopupAd
import permission.PermissionManager
import preference.AppPreferences
import ui2.ScreenshotDetector
import com.nineyi.shopapp.ShopMainFragmentV2
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import lifecycle.LifecycleEvent
import navigation.FragmentTransactionBuilder

/** The shop: the root pages in the content frame, the side menu beside them. */
class MainActivity : NyBaseDrawerActivity(), RouteHost {
    /** Armed by the first Back on a top page; a second one within 2 s exits. */
    @JvmField
    val exitFlag = FlagHolder()

    override val activity: FragmentActivity get() = this

    /** The shop's announcement (an AnnouncementNotice) and forced logouts (a ForceLogoutEvent). */
    @JvmField val announcement = MutableLiveData<Any>()
    @JvmField val forceLogout = MutableLiveData<Any>()
    @JvmField var paymentResultRegistry: PaymentResultRegistry? = null
    private val disposables = CompositeDisposable()

    /** The popup queue (MainPopups) and the popups' events: a PopupAdEvent, PostNotificationEvent, ScreenshotEvent, BlurNotifyEvent. */
    @JvmField val popupManager = PopupManager()
    @JvmField val popupAdEvent = MutableLiveData<Any>()
    @JvmField val postNotificationEvent = MutableLiveData<Any>()
    @JvmField val screenshotEvent = MutableLiveData<Any>()
    @JvmField val blurNotifyEvent = MutableLiveData<Any>()
    /** The shop home's coupon dialog (a ShopHomeDialogEvent, shown by ECouponDialogObserver). */
    @JvmField val eCouponDialogEvent = MutableLiveData<Any>()
    @JvmField var isDialogShowing = false
    @JvmField var isPaused = false
    @JvmField var loadingView: android.view.View? = null
    @JvmField val permissionHelper = PermissionManager()
    lateinit var appPrefs: AppPreferences
    val permissionPreferences get() = appPrefs
    var popupAd: PopupAd? = null
    var isPostNotificationRequested = false
    var isScreenshotRequested = false
    val screenshotDetector = ScreenshotDetector(this) { MainPopups.onScreenshot(this) }

    /** Referral code outcomes, shown by RefereeRegisterObserver. */
    val refereeRegisterEvent = MutableLiveData<RefereeRegisterEvent>()
    val couponFlow = CouponFlow()

    /** What the app was opened with: a route to show, or a link or push message to follow. */
    private val intentHandlers = listOf<IntentHandler>(
        object : IntentHandler {
            override fun canHandle(intent: Intent) = intent.hasExtra(MainActivityArgs.ROUTE)
            override fun handle(intent: Intent) = MainRouteNavigator(this@MainActivity)
            override fun getPriority() = 0
        },
        object : IntentHandler {
            override fun canHandle(intent: Intent) = intent.data != null || intent.extras != null
            override fun handle(intent: Intent): () -> Boolean =
                { DeepLinkHandler().also { it.activity = this@MainActivity }.handleIntent(intent) }
            override fun getPriority() = 1
        },
    ).sortedWith(HandlerPriorityComparator<IntentHandler>())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        setUpDrawer()
        paymentResultRegistry = PaymentResultRegistry(this)
        MainNotices.start(this)
        appPrefs = AppPreferences.from(this)
        loadingView = findViewById(R.id.loading_view)
        MainPopups.start(this)
        @Suppress("UNCHECKED_CAST")
        refereeRegisterEvent.observe(this, RefereeRegisterObserver(this) as Observer<RefereeRegisterEvent>)
        findViewById<android.view.View>(R.id.referee_code_send)!!.setOnClickListener {
            sendRefereeCode(findViewById<EditText>(R.id.referee_code)!!.text.toString())
        }
        if (savedInstanceState == null) {
            showRootPage(ShopMainFragmentV2::class.java, null)
            handle(intent)
        }
        addBackInvokedCallback {
            BackPressHandler(this@MainActivity).invoke(LifecycleEvent({
                // The default handling: pop the back stack, or close the app.
                isEnabled = false
                dispatcher.onBackPressed()
                isEnabled = true
            }, { finish() }))
        }
    }

    override fun onResume() {
        super.onResume()
        isPaused = false
    }

    override fun onPause() {
        isPaused = true
        super.onPause()
    }

    fun hideLoadingView() {
        loadingView?.visibility = android.view.View.GONE
    }

    /** A popup closed: the next one in the queue. */
    fun onDialogDismissed() = popupManager.showNext()

    /** The screenshot prompt holds the queue until it closes. */
    fun onScreenshotRequestShown() {
        isDialogShowing = true
        popupManager.isShowing = true
    }

    fun onScreenshotRequestDeclined() = MainPopups.onScreenshotRequestDeclined(this)

    /** The image permission was asked for: screenshots are watched again. */
    fun onInitComplete() = screenshotDetector.register()

    override fun onDestroy() {
        screenshotDetector.detectJob?.cancel()
        disposables.clear()
        super.onDestroy()
    }

    fun addDisposable(disposable: Disposable) {
        disposables.add(disposable)
    }

    /** A notice dialog was confirmed: the dialog has closed and the shop goes on. */
    fun handleDialogConfirm() = Unit

    /** Sends an employee referral code; a bound or already bound reply becomes a RefereeRegisterEvent, any other shows the server's message. */
    fun sendRefereeCode(code: String) {
        lifecycleScope.launch {
            val insert = runCatching { WebApiClient.webApiService.insertReferee(AppConfig.getShopId(), code).unwrapBody() }
            val result = insert.getOrNull()?.let { SwitchResultMapper(RefereeInsertMapper, 0).apply(it) as RefereeInsertResult? }
            if (result != null) refereeRegisterEvent.value = RefereeRegisterEvent(result)
            else insert.getOrNull()?.getMessage()?.let { dialog.DialogHelper.showMessage(this@MainActivity, it, null) }
        }
    }

    /** Turns push profiles on and saves them: all when fromIndex <= 0, else those from fromIndex until toIndex. */
    fun switchPushProfiles(fromIndex: Int, toIndex: Int): Flowable<ReturnCode> {
        @Suppress("UNCHECKED_CAST")
        val switch = SwitchPushProfilesFunction(this, fromIndex, toIndex) as Function<NotifyProfileReturnCode, Flowable<ReturnCode>>
        return NineYiApiClient.getPushProfiles().flatMap(switch)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        handle(intent)
    }

    private fun handle(intent: Intent) {
        intentHandlers.firstOrNull { it.canHandle(intent) }?.handle(intent)?.invoke()
    }

    /** Shows a root page (home, member zone, ...) in the content frame. */
    fun showRootPage(page: Class<out Fragment>, arguments: Bundle?) {
        val builder = FragmentTransactionBuilder()
        builder.fragment = supportFragmentManager.fragmentFactory.instantiate(classLoader, page.name).apply {
            this.arguments = arguments
        }
        builder.containerId = IdRes2.content_frame
        builder.commit(this)
    }

    companion object {
        @JvmStatic
        fun setPushProfileSwitches(profiles: List<NotifyProfile>, fromIndex: Int, toIndex: Int) {
            for (i in fromIndex until toIndex) profiles[i].switchValue = true
        }

        @JvmStatic
        fun applyMessageResult(activity: MainActivity, message: String, flag: Boolean, builder: AlertDialog.Builder, listener: ActionCallback) =
            MainNotices.showUpdate(activity, message, flag, builder, listener, false)

        @JvmStatic
        fun applyAlternateMessageResult(activity: MainActivity, message: String, flag: Boolean, builder: AlertDialog.Builder, listener: ActionCallback) =
            MainNotices.showUpdate(activity, message, flag, builder, listener, true)
    }
}
