/*
 * Action for skipping a popup ad; it moves the activity's popup queue on to the next popup and
 * returns null.
 */
package app.callbacks;

import com.nineyi.MainActivity;

import kotlin.jvm.functions.Function0;

public final class PopupAdSkipAction implements Function0 {
    public final MainActivity activity;
    public PopupAdSkipAction(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        activity.popupManager.showNext();
        return null;
    }
}
