/*
 * Wraps the main activity so that code expecting an ActivityHolder can reach it.
 */
package app.callbacks;

import com.nineyi.MainActivity;

import ui2.ActivityHolder;

public final class MainActivityHolder implements ActivityHolder {
    public final MainActivity activity;
    public MainActivityHolder(MainActivity activity) {
        this.activity = activity;
    }
}
