package app.callbacks;

import android.view.View;

import com.nineyi.WelcomePageActivity;

import kotlin.jvm.functions.Function0;
import ys.b0_2;

public final class ShowContentAction implements Function0 {
    public final WelcomePageActivity activity;
    public ShowContentAction(WelcomePageActivity activity) {
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        // Shows the content view before launch continues, so later launch steps run with it
        // visible.
        activity.binding.contentView.setVisibility(View.VISIBLE);
        activity.continueLaunch();
        return b0_2.a;
    }
}
