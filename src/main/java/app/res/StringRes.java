package app.res;

import app.R;

/**
 * String resource IDs, taken from R. Static but not final, like the other tables here.
 */
public final class StringRes {
    public static int app_name = R.string.app_name;
    public static int fa_hamburger_content_type = R.string.fa_hamburger_content_type;
    public static int fa_sidebar = R.string.fa_sidebar;
    public static int channel_name = R.string.channel_name;
    public static int emarsys_channel_name = R.string.emarsys_channel_name;
}
