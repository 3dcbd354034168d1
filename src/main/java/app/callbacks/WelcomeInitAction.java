/*
 * Action that starts the welcome launch by handing the welcome page activity to a new
 * WelcomeLauncher each time it runs, then returns Unit.
 */
package app.callbacks;

import com.nineyi.WelcomePageActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import welcome.WelcomeLauncher;

public final class WelcomeInitAction implements Function0 {
    public final WelcomePageActivity activity;
    public WelcomeInitAction(WelcomePageActivity activity) {
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        new WelcomeLauncher().launch(activity);
        return Unit.INSTANCE;
    }
}
