/*
 * Runs welcome-page startup when the observed value arrives. It makes sure a single foreground
 * tracker exists, is initialized and observes the process lifecycle, records the traffic source
 * from the launch intent, may configure QuasaTraProvider with a new app, and finally posts the
 * activity's launch runnable.
 */
package app.callbacks

import android.content.Context
import android.content.Intent
import android.os.BaseBundle
import androidx.lifecycle.Observer
import androidx.lifecycle.ProcessLifecycleOwner
import applifecycle.AppForegroundTracker
import com.quasatra.app.morpheus.QuasaTraApp
import com.quasatra.app.morpheus.ServerType
import com.quasatra.app.morpheus.getPlatform
import com.nineyi.WelcomePageActivity
import config.AppConfig
import quasatra.QuasaTraProvider
import quasatra.QuasaTraSettings
import preference.AppPreferences
import tracking.TrafficSourceHelper

class WelcomeInitObserver(private val activity: WelcomePageActivity) : Observer<Any> {
    override fun onChanged(value: Any) {
        value as Unit

        // Shared tracker instance, created once under the companion lock
        var tracker = AppForegroundTracker.instance
        if (tracker == null) {
            // The instance is read again under the lock, so concurrent callers build only one
            // tracker, and it is tied to the application context rather than the activity.
            tracker = synchronized(AppForegroundTracker.Companion) {
                AppForegroundTracker.instance ?: run {
                    val applicationContext: Context = activity.applicationContext
                    AppForegroundTracker(applicationContext).also { AppForegroundTracker.instance = it }
                }
            }
        }
        tracker.initialize()
        ProcessLifecycleOwner.get().lifecycle.addObserver(tracker.lifecycleObserver)

        val helper = TrafficSourceHelper()
        helper.preferences = AppPreferences.from(activity)
        val intent: Intent? = activity.intent
        val extras: BaseBundle? = intent?.extras
        // A launch whose fromwhere extra is FromGcm uses the frcode extra as its source, or direct
        // when that extra is missing or empty.
        if (extras != null && extras.containsKey("com.nineyi.welcomepageactivity.fromwhere")
            && extras.get("com.nineyi.welcomepageactivity.fromwhere") == "FromGcm"
        ) {
            val frCode = intent?.getStringExtra("com.nineyi.welcomepageactivity.frcode")
            if (frCode != null && frCode.length > 0) {
                helper.setSource(frCode)
            } else {
                helper.setSource("direct")
            }
        } else if (intent != null) {
            val refExtras: BaseBundle? = intent.extras
            if (refExtras != null && refExtras.getBoolean("com.nineyi.welcomepageactivity.from.ref", false)) {
                val payExtras: BaseBundle? = intent.extras
                if (payExtras == null || !payExtras.getBoolean("com.nineyi.welcomepageactivity.from.thirdpartypay", false)) {
                    helper.setSource("ref")
                }
            }
        }

        // Setup runs only when QuasaTraSettings reports it enabled, and the app's debuggable flag
        // follows the platform's debug-build flag.
        if (QuasaTraSettings(activity.applicationContext).isEnabled()) {
            val domain = AppConfig.getDomain()
            val type = ServerType.Development
            val app = QuasaTraApp(domain, "zh-tw", "https://design-api.qa.example", type)
            app.debuggable(getPlatform().isDebugBuild)
            QuasaTraProvider.app = app
        }
        // The runnable is posted to the handler, so launch runs after this callback returns.
        activity.handler.post(activity.launchRunnable)
    }
}
