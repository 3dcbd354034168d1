package app.callbacks;

import com.nineyi.WelcomePageActivity;

import kotlin.jvm.functions.Function0;
import welcome.WelcomeLauncher;
import ys.b0_2;

public final class WelcomeInitAction implements Function0 {
    public final WelcomePageActivity activity;
    public WelcomeInitAction(WelcomePageActivity activity) {
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        // Each call hands launching to a new WelcomeLauncher.
        new WelcomeLauncher().launch(activity);
        return b0_2.a;
    }
}
