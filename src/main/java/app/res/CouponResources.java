/*
 * Maps coupon and list resource names to Android resource IDs held as static ints.
 */
package app.res;

public final class CouponResources {
    /**
     * The fields are non-final, so they are not compile-time constants; they cannot serve as
     * switch case labels and can be reassigned at runtime.
     */
    public static int bg_coupononly_title = 2131755008;
    public static int bg_member_defaultcard = 2131755009;
    public static int coupon_label_bg_color = 2131755010;
    public static int couponbg_primary = 2131755011;
    public static int icon_ecoupon_arror = 2131755013;
    public static int icon_ecoupon_checked_grey = 2131755014;
    public static int icon_getcoupon = 2131755015;
    public static int list_focused_nineyi = 2131755016;
    public static int list_pressed_nineyi = 2131755017;
    public static int menu_dropdown_panel_nineyi = 2131755018;
    public static int min_couponbg_primary = 2131755019;
    public static int min_couponbg_selected = 2131755020;
    public static int min_couponbg_unselected = 2131755021;
}
