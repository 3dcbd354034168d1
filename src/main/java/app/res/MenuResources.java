/*
 * Maps menu names to Android resource IDs for toolbar menu inflation, each a mutable static int.
 */
package app.res;

public final class MenuResources {
    public static int basic_menu = 2131689472;
    public static int close_menu = 2131689473;
    public static int product_share_menu = 2131689483;
    public static int question_menu = 2131689485;
    public static int reload_menu = 2131689487;
    public static int share_menu = 2131689489;
}
