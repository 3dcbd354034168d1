/*
 * Opens the stored URL with an implicit VIEW intent and does nothing when the URL is null or empty
 * or the context is null.
 */
package app.navigation;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.annotation.Nullable;

import action.TargetAction;

public final class UrlNavigation implements TargetAction {
    public final String url;

    public UrlNavigation(String url) {
        this.url = url;
    }

    @Override
    public final void execute(@Nullable Context context) {
        // Checked before parsing, so Uri.parse never receives a null string.
        if (this.url == null || this.url.isEmpty()) {
            return;
        }
        Uri uri = Uri.parse(this.url);
        if (context != null) {
            context.startActivity(new Intent("android.intent.action.VIEW", uri));
        }
    }

    @Override
    public final boolean isEnabled() {
        // Reports disabled whatever the URL is.
        return false;
    }
}
