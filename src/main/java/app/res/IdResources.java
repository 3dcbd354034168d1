/*
 * Maps view and menu item names to Android resource IDs, used to find views in inflated layouts
 * and to match selected menu items.
 */
package app.res;

/**
 * All fields are public mutable static ints, not compile-time constants, so code matching a
 * clicked ID against them needs if-else checks rather than a switch statement.
 */
public final class IdResources {
    /**
     * The action_ IDs name menu items, while the action_view_ IDs that follow name views, such as
     * the icon views that may sit inside action_view_icon_container.
     */
    public static int action_cart = 2131361874;
    public static int action_navi_close = 2131361887;
    public static int action_navi_product_share = 2131361888;
    public static int action_navi_reload = 2131361889;
    public static int action_navi_share = 2131361890;
    public static int action_question = 2131361891;
    public static int action_search = 2131361893;
    public static int action_view_cart_icon = 2131361896;
    public static int action_view_close_icon = 2131361897;
    public static int action_view_icon_container = 2131361898;
    public static int action_view_question_icon = 2131361899;
    public static int action_view_reload_icon = 2131361900;
    public static int action_view_search_icon = 2131361901;
    public static int action_view_share_icon = 2131361902;
    public static int bg_navi_number_tint_border = 2131362062;
    public static int bg_navi_number_tint_layer = 2131362063;
    public static int blur_notify_dialog_layout_message_tv = 2131362078;
    public static int bottom_right_bubble_hint_message = 2131362101;
    public static int bubble_hint_message = 2131362135;
    public static int bubble_hint_triangle_down = 2131362136;
    public static int bubble_hint_triangle_up = 2131362137;
    public static int bubble_text = 2131362138;
    public static int contentContainer = 2131362449;
    public static int controller_layout = 2131362461;
    /**
     * The positive and negative button IDs are separate fields, so dialog click handling must
     * compare against each one on its own.
     */
    public static int dialog_negative_btn = 2131362739;
    public static int dialog_positive_btn = 2131362740;
    public static int download_dialog_progress_bar = 2131362762;
    public static int download_dialog_title = 2131362763;
    public static int download_percentage = 2131362764;
    public static int id_et_input = 2131363112;
    public static int id_img_eye = 2131363120;
    public static int id_layout_input = 2131363132;
    public static int id_tv_setting_passwd_title = 2131363177;
    public static int increase = 2131363196;
    public static int invalid_region = 2131363234;
    public static int line_login_btn_text = 2131363378;
    public static int network_snackbar_confirm = 2131363643;
    public static int nineyi_empty_big_title = 2131363655;
    public static int nineyi_empty_btn = 2131363656;
    public static int nineyi_empty_imgview = 2131363657;
    public static int nineyi_empty_small_title = 2131363658;
    public static int pager = 2131363785;
    /**
     * The increase, reduce and product_cart_qty names sit apart in the list but share the product
     * cart quantity layout naming, so look up each one by its field name.
     */
    public static int product_cart_qty = 2131363909;
    public static int product_comingsoon_label = 2131363911;
    public static int product_info_fav_chkbox = 2131363950;
    public static int product_info_image_indicator = 2131363951;
    public static int product_info_image_soldout = 2131363952;
    /**
     * The product_info_ entries name the views of the product info layouts in LayoutResources;
     * renaming one here only changes the Java name, not the ID value.
     */
    public static int product_info_image_view_pager = 2131363953;
    public static int product_info_img = 2131363954;
    public static int product_info_price = 2131363955;
    public static int product_info_suggest_price = 2131363956;
    public static int product_info_title = 2131363957;
    public static int product_inner_constraint_layout = 2131363958;
    public static int reduce = 2131364239;
    public static int routingFDLDestination = 2131364401;
    public static int slidingtab_tab = 2131364809;
    public static int sub_title_text = 2131364932;
    public static int text_icon = 2131364991;
    public static int text_title = 2131364999;
    public static int title_text = 2131365023;
    public static int toolbar = 2131365025;
}
