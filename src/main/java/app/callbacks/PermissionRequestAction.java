/*
 * No-argument action that asks the activity's permission helper for the notification permission; a
 * PermissionRequestCallback bound to the same activity handles the outcome.
 */
package app.callbacks;

import com.nineyi.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import permission.PermissionManager;

public final class PermissionRequestAction implements Function0 {
    public final MainActivity activity;
    public PermissionRequestAction(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        activity.permissionHelper.request(activity, new PermissionRequestCallback(activity), PermissionManager.NOTIFICATION_REQUEST);
        return Unit.INSTANCE;
    }
}
