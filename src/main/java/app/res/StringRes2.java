package app.res;

import app.R;

/**
 * String resource IDs, taken from R. Static but not final, like the other tables here.
 */
public final class StringRes2 {
    public static int data_error = R.string.data_error;
    public static int network_error = R.string.network_error;
}
