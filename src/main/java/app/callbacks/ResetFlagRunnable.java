/*
 * Sets the shared FlagHolder's enabled flag to false each time it runs, and every user of that
 * holder sees the change.
 */
package app.callbacks;

public final class ResetFlagRunnable implements Runnable {
    public ResetFlagRunnable(FlagHolder holder) {
        this.holder = holder;
    }

    public final FlagHolder holder;

    @Override
    public final void run() {
        holder.enabled = false;
    }
}
