package app.res;

import app.R;

/**
 * String resource IDs, taken from R. Static but not final, like the other tables here.
 */
public final class StringRes {
    public static int channel_name = R.string.channel_name;
    public static int emarsys_channel_name = R.string.emarsys_channel_name;
}
