/*
 * Central error sink: it logs the throwable, returns early when ErrorFilter rejects reporting for
 * the current context, and otherwise picks by exception type what goes to ErrorReporter and which
 * snackbar, if any, appears.
 */
package app.error

import android.util.Log
import app.res.StringRes
import app.ui.extras.ErrorFilter
import app.ui.extras.ErrorReporter
import com.nineyi.base.retrofit.DisplayCodeException
import com.nineyi.base.retrofit.NyJsonSyntaxException
import container.AppContainer
import retrofit2.HttpException
import snackbar.SnackbarHelper
import java.net.UnknownHostException
import java.util.concurrent.CancellationException

object ErrorHandler {
    @JvmStatic
    fun handleError(t: Throwable?) {
        // Only a non-null throwable with a message is logged; the rest are still handled below.
        if (t != null && t.message != null) {
            Log.e(AppContainer.get().appRuntimeLogic.logTag(), t.message, t)
        }
        if (!ErrorFilter.shouldReport(AppContainer.get().appRuntimeLogic.context())) {
            return
        }

        val errorReporter: ErrorReporter = ErrorReporter.instance()
        if (t is UnknownHostException) {
            errorReporter.report(t)
            val activity = AppContainer.get().appRuntimeLogic.context()
            SnackbarHelper.show(activity, activity.getText(StringRes.network_error))
        } else if (t is DisplayCodeException) {
            errorReporter.report(t)
            SnackbarHelper.showDisplayCode(AppContainer.get().appRuntimeLogic.context(), t.displayCode)
        } else if (t is NyJsonSyntaxException) {
            // The JSON failure is reported as a new Exception whose message carries the cause, URL
            // and body.
            val msg = "Cause: " + t.cause + " Request: " + t.url + " Response: " + t.body
            errorReporter.report(Exception(msg))
            val activity = AppContainer.get().appRuntimeLogic.context()
            SnackbarHelper.show(activity, activity.getText(StringRes.data_error))
        } else if (t is HttpException
            && t.response() != null && t.response()?.message() == "session ended, should be logout") {
            // session ended: no error message is shown; the main screen asks to log the member out
            (AppContainer.get().appRuntimeLogic.context() as? com.nineyi.MainActivity)?.forceLogout?.postValue(app.callbacks.ForceLogoutEvent(t.response()?.message().orEmpty()))
        } else if (t is CancellationException) {
            // A cancellation is unwrapped and its cause handled by recursion; one with no cause
            // ends here with no report and no snackbar.
            val cause = t.cause
            if (cause != null) handleError(cause)
        } else {
            // A null t reaches this branch: nothing is reported, but the generic data error
            // snackbar still shows.
            t?.let{
                errorReporter.report(it)
            }
            val activity = AppContainer.get().appRuntimeLogic.context()
            SnackbarHelper.show(activity, activity.getText(StringRes.data_error))
        }
    }
}
