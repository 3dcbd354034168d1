package app.res;

import app.R;

/**
 * String resource IDs, taken from R. Static but not final, like the other tables here.
 */
public final class StringRes2 {
    public static int data_error = R.string.data_error;
    public static int fa_side_bar_nav_menu = R.string.fa_side_bar_nav_menu;
    public static int face_book_ref_scheme = R.string.face_book_ref_scheme;
    public static int low_memory = R.string.low_memory;
    public static int ref_scheme = R.string.ref_scheme;
    public static int network_error = R.string.network_error;
}
