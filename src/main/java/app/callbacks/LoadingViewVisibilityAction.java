/*
 * Boolean callback that shows the activity's loading view on true and leaves hiding to the
 * activity on false.
 */
package app.callbacks;

import android.view.View;

import com.nineyi.MainActivity;

import kotlin.jvm.functions.Function1;

public final class LoadingViewVisibilityAction implements Function1 {
    public final MainActivity activity;

    public LoadingViewVisibilityAction(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public Object invoke(Object visibleObj) {
        boolean visible = (boolean) visibleObj;
        if (visible) {
            View loadingView = activity.loadingView;
            // The view may not exist yet, and in that case showing is skipped without error.
            if (loadingView != null) {
                loadingView.setVisibility(View.VISIBLE);
            }
        } else {
            activity.hideLoadingView();
        }
        return null;
    }
}
