/*
 * A shared mutable boolean that callbacks such as ResetFlagRunnable clear. It starts as false.
 */
package app.callbacks;

public final class FlagHolder {

    public boolean enabled;
}
