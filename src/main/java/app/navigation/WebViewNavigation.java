/*
 * Starts the web view content activity with an optional target class name, nested argument bundle
 * and action, using the same extra keys as the content fragment navigation. Under low memory it
 * calls WebViewLauncher.prepare and shows a toast first, then starts the activity either way.
 */
package app.navigation;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.annotation.Nullable;

import action.TargetAction;

import com.nineyi.web.WebViewContentActivity;

import app.res.StringRes;

import system.MemoryInfo;

import web.WebViewLauncher;

public final class WebViewNavigation implements TargetAction {
    public Class<?> targetClass;
    public Bundle extras;
    public String action;
    /**
     * None of the fields has an initializer, so an unconfigured instance has null target, extras
     * and action and reports disabled.
     */
    public boolean enabled;

    public WebViewNavigation() {
    }

    @Override
    public final void execute(@Nullable Context context) {
        if (context == null) {
            return;
        }

        Intent intent = new Intent(context, WebViewContentActivity.class);

        if (this.targetClass != null) {
            intent.putExtra("targetName", this.targetClass.getName());
        }

        if (this.extras != null) {
            intent.putExtra("targetArguments", this.extras);
        }

        if (this.action != null) {
            intent.setAction(this.action);
        }

        if (MemoryInfo.isLowMemory()) {
            WebViewLauncher.prepare(context);
            Toast.makeText(context, context.getString(StringRes.low_memory), Toast.LENGTH_SHORT).show();
            context.startActivity(intent);
        } else {
            context.startActivity(intent);
        }
    }

    @Override
    public final boolean isEnabled() {
        return this.enabled;
    }
}
