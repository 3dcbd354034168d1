/*
 * Maps layout names to Android resource IDs, passed to inflation calls to build toolbars, dialogs,
 * hints and product views.
 */
package app.res;

public final class LayoutResources {
    /**
     * The six action_view_ layouts have names matching the six action_view_*_icon IDs in
     * IdResources and the menus in MenuResources.
     */
    public static int action_view_cart = 2131558429;
    public static int action_view_close = 2131558430;
    public static int action_view_question = 2131558431;
    public static int action_view_reload = 2131558432;
    public static int action_view_search = 2131558433;
    public static int action_view_share = 2131558434;
    public static int blur_notify_dialog_layout = 2131558463;
    public static int bottom_sheet_dialog = 2131558466;
    /**
     * Three bubble hint layouts are separate IDs, so a caller picks the hint position by choosing
     * the field; no logic here selects one.
     */
    public static int bubble_hint_bottom_right = 2131558670;
    public static int bubble_hint_top = 2131558671;
    public static int bubble_hint_top_right = 2131558672;
    public static int dialog_fragment_custom_view = 2131558887;
    public static int dialog_screenshot_permission_view = 2131558901;
    public static int download_dialog_layout = 2131558907;
    public static int icon_default_textview = 2131559269;
    public static int layout_screenshot_detect_alert = 2131559318;
    public static int login_input_custom_layout = 2131559338;
    public static int login_line_layout = 2131559339;
    public static int network_snackbar = 2131559454;
    public static int nineapp_mall_toolbar = 2131559455;
    public static int nineyi_empty_view = 2131559456;
    /**
     * The product_ layouts share their naming with the product_info_ and product_cart_qty view IDs
     * in IdResources.
     */
    public static int product_cart_qty_control_view_layout = 2131559507;
    public static int product_info_image_pager_view = 2131559521;
    public static int product_info_image_view = 2131559522;
    public static int product_info_title_and_price_layout = 2131559523;
    public static int swipe_refresh_widget = 2131560372;
    public static int tab_pager = 2131560377;
}
