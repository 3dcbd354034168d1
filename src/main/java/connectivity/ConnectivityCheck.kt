package connectivity

import android.content.Context
import android.widget.Toast
import app.R
import app.ui.extras.NetworkUtils

/** Tells the shopper when the device has no network. */
class ConnectivityCheck(private val context: Context) {
    fun check() {
        if (!NetworkUtils.isConnected(context)) {
            Toast.makeText(context, R.string.network_error_message, Toast.LENGTH_SHORT).show()
        }
    }
}
