/*
 * Runs the launch screen. onCreate inflates the layout, connects the view model's initDone and
 * error LiveData to their observers, and posts a ShowContentAction. The launch then moves forward
 * through continueLaunch, whose counter sends the first call to a device check and every later
 * call to the shop-information init. The device check binds RootDetectionService and reads the USB
 * debugging setting. It unbinds and hands both results to SecurityStateHandler. A failed init
 * comes back through showErrorDialog, whose retry button runs the init again.
 */
package com.nineyi

import android.content.ComponentName
import android.content.Intent
import android.content.ServiceConnection
import android.os.Bundle
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.provider.Settings
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import app.callbacks.RootDetectionInterface
import app.callbacks.SecurityStateHandler
import app.callbacks.ShowContentAction
import app.callbacks.WelcomeErrorObserver
import app.callbacks.WelcomeInitAction
import app.callbacks.WelcomeInitObserver
import app.callbacks.WelcomeOfflineDismissListener
import com.nineyi.base.retrofit.DisplayCodeException
import com.nineyi.main.WelcomeOfflineView
import com.nineyi.security.RootDetectionService
import welcome.RootCheckState

/**
 * The launcher: shows the splash, checks the device, loads the shop's init, then hands over to the
 * shop (WelcomeInitAction).
 */
class WelcomePageActivity : AppCompatActivity() {
    class Binding(@JvmField val contentView: View)

    @JvmField
    val handler = Handler(Looper.getMainLooper())

    @JvmField
    val launchRunnable = Runnable { WelcomeInitAction(this).invoke() }

    @JvmField
    var binding: Binding? = null

    @JvmField
    var offlineView: WelcomeOfflineView? = null

    val viewModel: WelcomeViewModel by lazy { ViewModelProvider(this)[WelcomeViewModel::class.java] }

    /**
     * Counts continueLaunch calls. It is 0 before the first call, so the first call checks the
     * device and the second and later calls run the init.
     */
    private var launchStep = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_welcome)
        // The !! throws at once if the layout has no welcome_content view, rather than failing
        // later on a null binding.
        binding = Binding(findViewById<View>(R.id.welcome_content)!!)
        offlineView = WelcomeOfflineView(findViewById<View>(R.id.welcome_offline)!!)
        viewModel.initDone.observe(this, WelcomeInitObserver(this))
        viewModel.error.observe(this, WelcomeErrorObserver(this))
        // Posting instead of calling directly defers the action until after onCreate has returned.
        handler.post { ShowContentAction(this).invoke() }
    }

    /** Moves the launch on: first the device check, then the shop's init. */
    fun continueLaunch() {
        // Post-increment compares the old value. On the first call 0 == 0, so checkDevice runs and
        // the step becomes 1. On the second call 1 != 0, so viewModel.init runs.
        if (launchStep++ == 0) checkDevice() else viewModel.init()
    }

    private fun checkDevice() {
        val connection = object : ServiceConnection {
            override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
                val detector = RootDetectionInterface.Stub.Proxy().apply { remote = service }
                // Defaults to 0, so a device without the ADB_ENABLED setting counts as having USB
                // debugging off.
                val usbDebugging = Settings.Global.getInt(contentResolver, Settings.Global.ADB_ENABLED, 0) == 1
                // Unbinds inside the callback, so the service stays bound only for this one check.
                unbindService(this)
                SecurityStateHandler(this@WelcomePageActivity).invoke(RootCheckState(detector.isRooted, usbDebugging))
            }

            override fun onServiceDisconnected(name: ComponentName?) = Unit
        }
        // BIND_AUTO_CREATE starts the service if needed; the answer arrives later, in
        // onServiceConnected.
        bindService(Intent(this, RootDetectionService::class.java), connection, BIND_AUTO_CREATE)
    }

    /** The init failed: a display code's own message, or the offline notice with its message. */
    fun showErrorDialog(e: DisplayCodeException?) {
        // Only a null exception shows the offline layout. A DisplayCodeException leaves it hidden
        // and shows its own message instead of the network one.
        if (e == null) offlineView?.offlineLayout?.visibility = View.VISIBLE
        val dismiss = WelcomeOfflineDismissListener(this)
        AlertDialog.Builder(this)
            .setMessage(e?.displayMessage ?: getString(R.string.network_error_message))
            .setCancelable(false)
            .setPositiveButton(R.string.retry) { dialog, which ->
                dismiss.onClick(dialog, which)
                // Retry calls init directly rather than continueLaunch, so launchStep is unchanged
                // and the device check is not run again.
                viewModel.init()
            }
            .show()
    }
}
