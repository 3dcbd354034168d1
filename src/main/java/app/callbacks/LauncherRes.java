/*
 * Holds one static int identifier for a named launcher entry.
 */
package app.callbacks;

public final class LauncherRes {
    public static int ic_launcher = 2131755012;
}
