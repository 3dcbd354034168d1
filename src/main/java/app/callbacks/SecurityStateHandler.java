/*
 * Reacts to the result of the root check on the welcome page. A passed check continues launch at
 * once. Otherwise a non-cancelable alert with a single OK button is shown for USB debugging, for
 * root, or for both, each with its own confirm action.
 */
package app.callbacks;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import com.nineyi.WelcomePageActivity;
import com.nineyi.base.views.dialog.AlertDialogFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import welcome.RootCheckState;

public final class SecurityStateHandler implements Function1 {
    public final WelcomePageActivity activity;

    public SecurityStateHandler(WelcomePageActivity activity) {
        this.activity = activity;
    }

    @Override
    public Object invoke(Object state) {
        RootCheckState rootCheckState = (RootCheckState) state;
        if (rootCheckState.passed) {
            activity.continueLaunch();
            return Unit.INSTANCE;
        }
        // The two checks are independent, so a state with both problems shows two alerts, both
        // under the same fragment tag.
        if (rootCheckState.usbDebugging) {
            String msg = activity.getString(SearchStrings.alert_usb_debugging_error_message);
            String button = activity.getString(SearchStrings.ok);
            // Launch does not continue here, and what follows OK is left to
            // UsbDebuggingAlertAction.
            UsbDebuggingAlertAction yesAction = new UsbDebuggingAlertAction(activity, 0);
            FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
            AlertDialogFragment fragment = new AlertDialogFragment();
            Bundle bundle = new Bundle();
            // AlertDialogFragment reads its arguments by these keys. A null negative text, a false
            // cancelable and a null negative listener leave OK as the only action wired.
            bundle.putString("title", null);
            bundle.putString("message", msg);
            bundle.putBoolean("cancelable", false);
            bundle.putString("positiveButtonText", button);
            bundle.putString("negativeButtonText", null);
            fragment.setArguments(bundle);
            fragment.positiveListener = yesAction;
            fragment.negativeListener = null;
            fragment.show(supportFragmentManager, "com.nineyi.dialogs.alertDialog");
        }
        if (rootCheckState.rooted) {
            String msg = activity.getString(SearchStrings.alert_root_error_message);
            String button = activity.getString(SearchStrings.ok);
            // Same dialog setup as above, with the root message and RootAlertAction on OK.
            RootAlertAction yesAction = new RootAlertAction(activity, 0);
            FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
            AlertDialogFragment fragment = new AlertDialogFragment();
            Bundle bundle = new Bundle();
            bundle.putString("title", null);
            bundle.putString("message", msg);
            bundle.putBoolean("cancelable", false);
            bundle.putString("positiveButtonText", button);
            bundle.putString("negativeButtonText", null);
            fragment.setArguments(bundle);
            fragment.positiveListener = yesAction;
            fragment.negativeListener = null;
            fragment.show(supportFragmentManager, "com.nineyi.dialogs.alertDialog");
        }
        return Unit.INSTANCE;
    }
}
