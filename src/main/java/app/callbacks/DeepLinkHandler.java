/*
 * Turns a launching intent into a target action and runs it on the activity. Three sources are
 * tried in order: an intent with a scheme that is not flagged as FDL, then an FDL-flagged intent,
 * then a notify message in the extras. Scheme intents are parsed into a NotifyMessage whose
 * TargetType and CustomField1 go to the registered provider, while FDL intents are resolved by
 * URL. The result tells the caller whether the intent was handled.
 */
package app.callbacks;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.nineyi.data.model.NotifyMessage;

import java.util.ArrayList;
import java.util.List;

import action.TargetAction;
import app.res.StringRes;
import app.ui.extras.ErrorReporter;
import config.AppConfig;
import registry.TargetHandlerProvider;
import registry.TargetRegistry;
import registryimpl.TargetRegistryImpl;
import pay.PayTargetType;
import web.WebViewLauncher;

@Deprecated
public final class DeepLinkHandler {
    /**
     * Must be set before handleIntent is called, since it supplies the scheme strings and runs the
     * actions.
     */
    public FragmentActivity activity;

    @Deprecated
    public final boolean handleIntent(Intent intent) {
        NotifyMessage msg;
        String scheme = intent.getScheme();
        // The FDL flag is read only when extras exist, and when it is set the scheme branch is
        // skipped even if the intent has a scheme.
        boolean fromFdl = intent.getExtras() != null && intent.getExtras().getBoolean("com.nineyi.welcomepageactivity.from.fdl");
        if (scheme != null && !fromFdl) {
            Uri uri = intent.getData();
            msg = new NotifyMessage();
            // Web links take the target from the third path segment and the field from the fourth.
            // For example, path /a/b/Product/123 gives TargetType Product and CustomField1 123,
            // and shorter paths leave both unset.
            if ("http".equals(scheme) || "https".equals(scheme)) {
                List<String> segments = uri.getPathSegments();
                if (segments.size() > 2) {
                    msg.TargetType = segments.get(2);
                    if (segments.size() > 3) {
                        msg.CustomField1 = segments.get(3);
                    }
                }
            } else if (activity.getString(StringRes.ref_scheme).equals(scheme) || AppConfig.isAppScheme(scheme)) {
                String input = uri.getPathSegments().toString().replace("[", "").replace("]", "");
                List<String> pathSegments = new ArrayList<String>();
                pathSegments.add(uri.getHost());
                pathSegments.add(input);
                if (pathSegments.size() > 0) {
                    msg.TargetType = pathSegments.get(0);
                    PayTargetType payTarget = PayTargetType.from(msg.TargetType);
                    if (payTarget == PayTargetType.LinePayConfirm
                            || payTarget == PayTargetType.LinePayCancel
                            || payTarget == PayTargetType.PayChannelReturn || BoCPayMatcher.INSTANCE.invoke(msg.TargetType)
                            || ICashPayMatcher.INSTANCE.invoke(msg.TargetType) || JkoPayMatcher.INSTANCE.invoke(msg.TargetType)) {
                        // Pay return targets carry their URL in the "url" query parameter
                        msg.CustomField1 = uri.getQueryParameter("url");
                    } else if (pathSegments.size() > 1) {
                        msg.CustomField1 = pathSegments.get(1);
                    }
                }
            } else if (activity.getString(StringRes.face_book_ref_scheme).equals(scheme)) {
                String path = uri.getPathSegments().toString().replace("[", "").replace("]", "");
                List<String> pathSegments = new ArrayList<String>();
                pathSegments.add(uri.getHost());
                pathSegments.add(path);
                if (pathSegments.size() > 0) {
                    msg.TargetType = pathSegments.get(0);
                    if (pathSegments.size() > 1) {
                        msg.CustomField1 = pathSegments.get(1);
                    }
                }
            } else if (scheme.contains(".scheme.module")) {
                String path = uri.getPathSegments().toString().replace("[", "").replace("]", "");
                List<String> pathSegments = new ArrayList<String>();
                pathSegments.add(uri.getHost());
                pathSegments.add(path);
                if (pathSegments.size() > 0) {
                    msg.TargetType = pathSegments.get(0);
                    if (pathSegments.size() > 1) {
                        msg.CustomField1 = pathSegments.get(1);
                    }
                }
            }
            // Any other scheme still reaches the provider with an empty message. A null provider
            // runs nothing, yet this branch still reports the intent as handled.
            TargetHandlerProvider provider = TargetRegistry.provider;
            if (provider != null) {
                // The provider is cast to the registry implementation to reach fromMessage, and a
                // null action means that no target matched, so nothing runs.
                TargetAction action = ((TargetRegistryImpl) provider).fromMessage(msg);
                if (action != null) {
                    if (action.requiresFocus() && activity.hasWindowFocus()) {
                        action.execute(activity);
                    } else {
                        action.execute(activity);
                    }
                }
            }
            ErrorReporter.Companion.getInstance().log("IntentTargetHelper.handleTarget() called from DeepLink, intent.dataString: " + intent.getDataString());

            return true;
        }

        // FDL links are matched against the registry by their full URL, and an unmatched URL is
        // opened through WebViewLauncher.
        if (fromFdl) {
            String url = intent.getDataString();
            TargetHandlerProvider provider = TargetRegistry.provider;
            if (provider != null) {
                TargetAction action = ((TargetRegistryImpl) provider).fromUrl(url);
                if (action != null) {
                    action.execute(activity);
                } else {
                    WebViewLauncher.open(activity, url, false);
                }
            }

            ErrorReporter.Companion.getInstance().log("IntentTargetHelper.handleTarget() called from FDL, intent.dataString: " + intent.getDataString());
            return true;
        }

        Bundle extras = intent.getExtras();

        // Without extras there is nothing left to handle, so the caller gets false.
        if (extras == null) {
            return false;
        }

        if (extras.containsKey("com.nineyi.gcm.notify.message")) {
            // Push messages arrive as a parcelable NotifyMessage under this key and go through the
            // same fromMessage path as scheme links.
            msg = extras.getParcelable("com.nineyi.gcm.notify.message");
            TargetHandlerProvider provider = TargetRegistry.provider;
            if (provider != null) {
                TargetAction action = ((TargetRegistryImpl) provider).fromMessage(msg);
                if (action != null) {
                    if (action.requiresFocus() && activity.hasWindowFocus()) {
                        action.execute(activity);
                    } else {
                        action.execute(activity);
                    }
                }
            }

            ErrorReporter.Companion.getInstance().log("IntentTargetHelper.handleTarget() called from GCM, msg.TargetTypeCode: " + msg.TargetTypeCode);
            return true;
        } else return false;
    }
}
