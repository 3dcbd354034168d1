/*
 * Action that shows the welcome page's content view and then continues launch, so the content is
 * visible before launch goes on.
 */
package app.callbacks;

import android.view.View;

import com.nineyi.WelcomePageActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ShowContentAction implements Function0 {
    public final WelcomePageActivity activity;
    public ShowContentAction(WelcomePageActivity activity) {
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        activity.binding.contentView.setVisibility(View.VISIBLE);
        activity.continueLaunch();
        return Unit.INSTANCE;
    }
}
