/*
 * Factory that reads the Activity from its provider on each get and wraps it in a new
 * ActivityBridge, so every call yields a fresh wrapper.
 */
package couponlist;

import android.app.Activity;

import factory.Factory;

import bridge.ActivityBridge;

import providers.Provider;

public final class ActivityContextProvider implements Factory {

    public final Provider<Activity> activityProvider;

    @Override
    public Object get() {
        Activity activity = this.activityProvider.get();
        return new ActivityBridge(activity);
    }

    public ActivityContextProvider(Provider<Activity> activityProvider) {
        super();
        this.activityProvider = activityProvider;
    }
}
