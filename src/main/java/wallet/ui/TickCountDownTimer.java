/*
 * Countdown timer that passes each tick's remaining milliseconds to a listener given by the caller
 * and does nothing on finish, so the listener gets no separate end signal.
 */
package wallet.ui;

import android.os.CountDownTimer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TickCountDownTimer extends CountDownTimer {
    public final Function1<Long, Unit> onTickListener;

    public final void onTick(long millisUntilFinished) {
        this.onTickListener.invoke(millisUntilFinished);
    }

    public final void onFinish() {
    }

    public TickCountDownTimer(long millisInFuture, long countDownInterval, Function1<? super Long, Unit> onTickListener) {
        super(millisInFuture, countDownInterval);
        // The cast narrows Function1<? super Long, Unit> to Function1<Long, Unit>, and this holds
        // because onTick only ever passes a long.
        this.onTickListener = (Function1<Long, Unit>) onTickListener;
    }
}
