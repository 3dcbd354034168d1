/*
 * A dialog button handler that asks the shared LoginRouter instance to start login from the stored
 * MainActivity, whichever button index is passed.
 */
package app.callbacks;

import android.content.DialogInterface;

import app.route.LoginRouter;
import com.nineyi.MainActivity;

public final class ActivityLauncherClickListener implements DialogInterface.OnClickListener {
    public ActivityLauncherClickListener(MainActivity activity) {
        this.activity = activity;
    }

    public final MainActivity activity;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        LoginRouter.getInstance().startLogin(activity);
    }
}
