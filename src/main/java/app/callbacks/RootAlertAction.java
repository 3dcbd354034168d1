package app.callbacks;

import com.nineyi.WelcomePageActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RootAlertAction implements Function0 {
    public final WelcomePageActivity activity;
    public final int kind;

    public RootAlertAction(WelcomePageActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        // The app does not run on a rooted device: OK closes it.
        activity.finish();
        return Unit.INSTANCE;
    }
}
