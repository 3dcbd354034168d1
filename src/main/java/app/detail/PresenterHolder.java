/*
 * Pairs an Activity with a DetailClickListener in two public mutable fields, with no logic of its
 * own.
 */
package app.detail;

import android.app.Activity;

public final class PresenterHolder {
    public Activity activity;
    public DetailClickListener presenter;
}
