/*
 * Observer of welcome-page errors: an ErrorResult opens the activity's error dialog, and any other
 * wrapper shows a snackbar.
 */
package app.callbacks;

import androidx.lifecycle.Observer;

import com.nineyi.WelcomePageActivity;
import com.nineyi.base.retrofit.DisplayCodeException;

import app.res.StringRes;
import result.ResultWrapper;
import snackbar.SnackbarHelper;

public final class WelcomeErrorObserver implements Observer {
    public final WelcomePageActivity activity;
    public WelcomeErrorObserver(WelcomePageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object errorObj) {
        ResultWrapper error = (ResultWrapper) errorObj;
        Throwable throwable = error.throwable;
        if (error instanceof ResultWrapper.ErrorResult) {
            // A DisplayCodeException is passed through to the dialog, and any other throwable,
            // including null, gives a null argument.
            if (throwable instanceof DisplayCodeException) {
                activity.showErrorDialog(((DisplayCodeException) throwable));
            } else {
                activity.showErrorDialog(null);
            }
        } else {
            if (throwable instanceof DisplayCodeException) {
                // Non-error results show the exception's display message, or the general data
                // error text when the throwable is not a DisplayCodeException.
                SnackbarHelper.showMessage(activity, ((DisplayCodeException) throwable).displayMessage);
            } else {
                SnackbarHelper.showText(activity, activity.getText(StringRes.data_error));
            }
        }
    }
}
