/*
 * Maps drawable resource names to Android resource IDs, for lookup by name from views and code.
 */
package app.res;

/**
 * Every field is a public mutable static int, so each value can be reassigned and none is a
 * compile-time constant usable as a switch case label.
 */
public final class DrawableResources {
    public static int bg_bottom_sheet = 2131230880;
    public static int bg_bubble_hint = 2131230886;
    public static int bg_circle_shadow = 2131230888;
    public static int bg_custom_view_pxpay = 2131230902;
    public static int bg_default = 2131230904;
    public static int bg_default_wide = 2131230905;
    /**
     * Names in this run start with bg_login or bg_line_login; the class itself does nothing to
     * choose among them, so callers pick each by field name.
     */
    public static int bg_line_login_btn = 2131230936;
    public static int bg_login_app_btn = 2131230939;
    public static int bg_login_input_phone_error_et = 2131230941;
    public static int bg_login_input_phone_et = 2131230942;
    public static int bg_login_login = 2131230943;
    public static int bg_login_phone_view_only = 2131230944;
    public static int bg_navi_number = 2131230967;
    public static int bg_product_cart_qty_control_view = 2131230989;
    public static int bg_product_plus_plus_btn_circle = 2131230992;
    public static int bg_screenshot_dialog = 2131231024;
    public static int bg_sreenshot_alert = 2131231056;
    public static int bg_transparent = 2131231070;
    public static int blur = 2131231077;
    public static int bottom_shadow = 2131231078;
    public static int btn_login_eye = 2131231116;
    public static int btn_login_eyeclose = 2131231117;
    public static int btn_navi_back = 2131231122;
    public static int btn_navi_search = 2131231124;
    /**
     * The four checkbox entries are separate IDs named for separate states; nothing here maps a
     * checked or enabled state to one of them, so that choice is left to callers.
     */
    public static int ic_checkbox = 2131231360;
    public static int ic_checkbox_checked = 2131231361;
    public static int ic_checkbox_disable = 2131231362;
    public static int ic_checkbox_unchecked = 2131231363;
    public static int ic_clear_edittext = 2131231366;
    public static int ic_cms_blog_arrow_icon = 2131231368;
    public static int ic_notification = 2131231406;
    /**
     * The triangle pair is named for up and down, matching the bubble_hint_triangle_up and
     * bubble_hint_triangle_down view IDs in IdResources.
     */
    public static int ic_triangle_down = 2131231422;
    public static int ic_triangle_up = 2131231423;
    public static int icon_floatingtoolbox_loading = 2131231530;
    public static int icon_line_login = 2131231542;
    public static int icon_login_call = 2131231551;
    public static int icon_login_id = 2131231552;
    public static int icon_login_lock = 2131231553;
    public static int icon_login_phone = 2131231554;
    public static int icon_login_uncall = 2131231556;
    public static int navigation_icon_home = 2131231738;
    public static int progressbar_color = 2131231778;
    public static int promote_salepage_add_drawable = 2131231779;
}
