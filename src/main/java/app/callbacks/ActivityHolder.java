/*
 * Holds one Activity reference that is fixed at construction, so listeners can share it.
 */
package app.callbacks;

import android.app.Activity;

public final class ActivityHolder {
    public final Activity activity;

    public ActivityHolder(Activity activity) {
        this.activity = activity;
    }
}
