package res;

/** Dimension resource ids of the grid spacing. */
public final class DimenRes {
    public static int middle_margin_left = R.dimen.middle_margin_left;
    public static int middle_margin_right = R.dimen.middle_margin_right;
    public static int small_margin_bottom = R.dimen.small_margin_bottom;
    public static int xsmall_space = R.dimen.xsmall_space;
}
