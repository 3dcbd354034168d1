package wallet.ui;

/** How long until a verify code may be sent again; 0 offers the resend. */
public final class ResendState {
    public final long secondsLeft;

    public ResendState(long secondsLeft) {
        this.secondsLeft = secondsLeft;
    }

    public boolean canResend() {
        return secondsLeft <= 0;
    }
}
