package welcome

import android.content.Intent
import android.net.Uri
import androidx.lifecycle.lifecycleScope
import app.quasatra.preinit.PreInitInfoLoader
import com.nineyi.MainActivity
import com.nineyi.R
import com.nineyi.WelcomePageActivity
import kotlinx.coroutines.launch
import quasatra.QuasaTraProvider
import result.ResultWrapper

/** Opens the shop from the welcome page, with the link or extras the app was opened with. */
class WelcomeLauncher {
    /** The check-in entry's flow; this part has none for a signed-in member, so it reports back at once. */
    fun launch(activity: androidx.fragment.app.FragmentActivity?, onDone: () -> Unit) {
        if (activity != null) onDone()
    }

    fun launch(activity: WelcomePageActivity) {
        activity.lifecycleScope.launch {
            // The design SDK's pre-init info is loaded ahead; a failure only warns.
            try {
                PreInitInfoLoader(QuasaTraProvider.app).load()
            } catch (e: Exception) {
                activity.viewModel.error.value = ResultWrapper.WarningResult(e)
            }
            val intent = Intent(activity, MainActivity::class.java).setData(activity.intent.data)
            activity.intent.extras?.let { intent.putExtras(it) }
            // A dynamic link carries the link it stands for in its "link" parameter.
            val data = activity.intent.data
            if (data?.host == activity.getString(R.string.dynamic_link_domain)) {
                intent.setData(data.getQueryParameter("link")?.let(Uri::parse))
                intent.putExtra("com.nineyi.welcomepageactivity.from.fdl", true)
            }
            activity.startActivity(intent)
            activity.finish()
        }
    }
}
