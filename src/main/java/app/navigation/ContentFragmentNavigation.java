/*
 * Builds an intent for the content holder activity that names a target class and can carry
 * arguments and an action, then starts it from the given context. forTarget gives an instance with
 * the content-redirect action already set. Under low memory the activity still starts, after
 * WebViewLauncher.prepare and a toast.
 */
package app.navigation;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.annotation.Nullable;

import action.TargetAction;

import com.nineyi.ContentFragmentHolderActivity;

import app.res.StringRes;

import system.MemoryInfo;

import web.WebViewLauncher;

public final class ContentFragmentNavigation implements TargetAction {
    public Class<?> targetClass;
    public Bundle extras = null;
    public String action;
    public boolean enabled = false;

    public ContentFragmentNavigation() {
    }

    /**
     * Leaves extras null and enabled false; callers set those on the returned instance afterwards.
     */
    public static final ContentFragmentNavigation forTarget(Class<?> targetClass) {
        ContentFragmentNavigation contentFragmentNavigation = new ContentFragmentNavigation();
        contentFragmentNavigation.targetClass = targetClass;
        contentFragmentNavigation.action = "com.nineyi.CONTENT_REDIRECT";
        return contentFragmentNavigation;
    }

    /** The same as execute, under the name other callers use. */
    public final void navigate(@Nullable Context context) {
        execute(context);
    }

    @Override
    public final void execute(@Nullable Context context) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, ContentFragmentHolderActivity.class);
        if (this.targetClass != null) {
            // Only the class name is sent, so the target is identified by its fully qualified name
            // string.
            intent.putExtra("targetName", this.targetClass.getName());
        }
        if (this.extras != null) {
            // The bundle is nested as a single extra under targetArguments, not merged into the
            // intent's extras.
            intent.putExtra("targetArguments", this.extras);
        }
        if (this.action != null) {
            intent.setAction(this.action);
        }
        if (MemoryInfo.isLowMemory()) {
            WebViewLauncher.prepare(context);
            Toast.makeText(context, context.getText(StringRes.low_memory), Toast.LENGTH_SHORT).show();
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
