/*
 * Shows a modal login prompt over MainActivity whenever the observed value changes. The prompt
 * uses an inflated layout, a login button that starts login through LoginRouter, a cancel button
 * that cancels the dialog, and a dismiss listener that holds the activity. The dialog is shown
 * first, and then the text colors of both buttons are taken from the theme helper.
 */
package app.callbacks;

import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.Observer;

import app.res.ColorResources;
import app.res.LayoutResources;
import app.res.StringRes;
import theme.ThemeColorHelper;
import com.nineyi.MainActivity;

public final class BlurNotifyObserver implements Observer {
    public BlurNotifyObserver(MainActivity activity) {
        this.activity = activity;
    }

    public final MainActivity activity;

    @Override
    public final void onChanged(Object value) {
        // If the value is of any other type, ClassCastException is thrown here before any dialog
        // is built.
        BlurNotifyEvent event = (BlurNotifyEvent) value;
        DialogInterface.OnClickListener positiveListener = new ActivityLauncherClickListener(activity);
        DialogInterface.OnClickListener negativeListener = new CancelDialogClickListener();
        DialogInterface.OnDismissListener dismissListener = new ActivityDismissListener(activity);
        // With setCancelable(false), the back key and outside taps cannot close the dialog, so
        // only the buttons close it. Either button ends in dismissal, so the dismiss listener runs
        // on both paths.
        AlertDialog dialog = (new AlertDialog.Builder(activity)).setView(LayoutInflater.from(activity).inflate(LayoutResources.blur_notify_dialog_layout, null)).setPositiveButton(activity.getText(StringRes.blur_notify_dialog_login_button), positiveListener).setNegativeButton(activity.getText(StringRes.blur_notify_dialog_cancel_button), negativeListener).setCancelable(false).setOnDismissListener(dismissListener).show();

        // Buttons exist only after show(), so their colors are set afterwards.
        Button positiveButton = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        positiveButton.setTextColor(ThemeColorHelper.getInstance().resolveColor(activity.getResources().getColor(ColorResources.ui_default)));
        Button negativeButton = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
        negativeButton.setTextColor(ThemeColorHelper.getInstance().resolveColor(activity.getResources().getColor(ColorResources.ui_default)));
    }
}
