/*
 * Starts a configured activity when run as a TargetAction, optionally merging extras and replacing
 * intent flags. Under low memory it also calls WebViewLauncher.prepare and shows a short toast,
 * then starts the activity.
 */
package app.navigation;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.annotation.Nullable;

import action.TargetAction;

import app.res.StringRes;

import system.MemoryInfo;

import web.WebViewLauncher;

public final class ActivityNavigation implements TargetAction
{
    public Class<? extends Activity> activityClass;
    public Bundle extras = null;
    /**
     * The value -1 means leave the intent's flags alone; any other value replaces all of them
     * through setFlags.
     */
    public int flags = -1;
    public boolean enabled = false;
    
    public ActivityNavigation() {
    }
    
    @Override
    public final void execute(@Nullable final Context context) {
        if (context == null) {
            return;
        }
        final Intent intent = new Intent(context, this.activityClass);
        if (this.extras != null) {
            // putExtras copies the bundle's entries into the intent's own extras instead of
            // nesting the bundle.
            intent.putExtras(this.extras);
        }
        if (this.flags != -1) {
            intent.setFlags(this.flags);
        }
        if (MemoryInfo.isLowMemory()) {
            WebViewLauncher.prepare(context);
            Toast.makeText(context, context.getString(StringRes.low_memory), Toast.LENGTH_SHORT).show();
            context.startActivity(intent);
        }
        else {
            context.startActivity(intent);
        }
    }
    
    @Override
    public final boolean isEnabled() {
        return this.enabled;
    }
}
