package app.callbacks;

import com.nineyi.WelcomePageActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class UsbDebuggingAlertAction implements Function0 {
    public final WelcomePageActivity activity;
    public final int kind;

    public UsbDebuggingAlertAction(WelcomePageActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        // The app does not run with USB debugging on: OK closes it.
        activity.finish();
        return Unit.INSTANCE;
    }
}
