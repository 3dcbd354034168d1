/*
 * Mirrors string resource ids from R as static fields, so code reads them through this class. Each
 * value is copied once, when the class initializes.
 */
package app.res;

import app.R;

/**
 * String resource IDs, taken from R. Static but not final, like the other tables here.
 */
public final class StringRes {
    /**
     * Because these fields are not final, a write to one changes the id that every later reader of
     * this class gets, while R keeps its own value.
     */
    public static int app_name = R.string.app_name;
    public static int fa_hamburger_content_type = R.string.fa_hamburger_content_type;
    public static int fa_sidebar = R.string.fa_sidebar;
    public static int channel_name = R.string.channel_name;
    public static int emarsys_channel_name = R.string.emarsys_channel_name;
    public static int ga_category_ui_action = R.string.ga_category_ui_action;
    public static int ga_action_member = R.string.ga_action_member;
    public static int ga_label_open_card_button_missing_data = R.string.ga_label_open_card_button_missing_data;
    public static int ga_label_open_card_button_information_already = R.string.ga_label_open_card_button_information_already;
    public static int ga_label_birthday_present_has_data = R.string.ga_label_birthday_present_has_data;
    public static int ga_label_member_button_missing_data = R.string.ga_label_member_button_missing_data;
    public static int ga_label_member_button_information_already = R.string.ga_label_member_button_information_already;
    public static int ga_label_reward_point = R.string.ga_label_reward_point;
    public static int dialog_error_title = R.string.dialog_error_title;
    public static int login_process_confirm = R.string.login_process_confirm;
    public static int fa_sale_page_check_shopping_cart = R.string.fa_sale_page_check_shopping_cart;
    public static int fa_sale_page_check_shopping_cart_type = R.string.fa_sale_page_check_shopping_cart_type;
    public static int fa_sale_page = R.string.fa_sale_page;
    public static int data_error = R.string.data_error;
    public static int blur_notify_dialog_login_button = R.string.blur_notify_dialog_login_button;
    public static int blur_notify_dialog_cancel_button = R.string.blur_notify_dialog_cancel_button;
    public static int fa_side_bar_nav_menu = R.string.fa_side_bar_nav_menu;
    public static int face_book_ref_scheme = R.string.face_book_ref_scheme;
    public static int low_memory = R.string.low_memory;
    public static int ref_scheme = R.string.ref_scheme;
    public static int network_error = R.string.network_error;
    public static int fa_old_banner = R.string.fa_old_banner;
    public static int fa_old_blog_official = R.string.fa_old_blog_official;
    /**
     * Hotspots a to d each have an ad id and a text id, listed in the same order.
     */
    public static int fa_old_hotspot_a_ad = R.string.fa_old_hotspot_a_ad;
    public static int fa_old_hotspot_a_text = R.string.fa_old_hotspot_a_text;
    public static int fa_old_hotspot_b_ad = R.string.fa_old_hotspot_b_ad;
    public static int fa_old_hotspot_b_text = R.string.fa_old_hotspot_b_text;
    public static int fa_old_hotspot_c_ad = R.string.fa_old_hotspot_c_ad;
    public static int fa_old_hotspot_c_text = R.string.fa_old_hotspot_c_text;
    public static int fa_old_hotspot_d_ad = R.string.fa_old_hotspot_d_ad;
    public static int fa_old_hotspot_d_text = R.string.fa_old_hotspot_d_text;
    public static int fa_old_rcmd_official = R.string.fa_old_rcmd_official;
    /**
     * Theme slots a to d each have an ad id and a pd id; the ga_label_sp_ fields below have one
     * field per kind, with no letter.
     */
    public static int fa_old_sp_theme_a_ad = R.string.fa_old_sp_theme_a_ad;
    public static int fa_old_sp_theme_a_pd = R.string.fa_old_sp_theme_a_pd;
    public static int fa_old_sp_theme_b_ad = R.string.fa_old_sp_theme_b_ad;
    public static int fa_old_sp_theme_b_pd = R.string.fa_old_sp_theme_b_pd;
    public static int fa_old_sp_theme_c_ad = R.string.fa_old_sp_theme_c_ad;
    public static int fa_old_sp_theme_c_pd = R.string.fa_old_sp_theme_c_pd;
    public static int fa_old_sp_theme_d_ad = R.string.fa_old_sp_theme_d_ad;
    public static int fa_old_sp_theme_d_pd = R.string.fa_old_sp_theme_d_pd;
    public static int ga_label_sp_banner = R.string.ga_label_sp_banner;
    public static int ga_label_sp_blog_official = R.string.ga_label_sp_blog_official;
    /**
     * This one has no fa_old_ field of the same kind above it.
     */
    public static int ga_label_sp_empty = R.string.ga_label_sp_empty;
    public static int ga_label_sp_hotspot_ad = R.string.ga_label_sp_hotspot_ad;
    public static int ga_label_sp_hotspot_text = R.string.ga_label_sp_hotspot_text;
    public static int ga_label_sp_rcmd_cat_official = R.string.ga_label_sp_rcmd_cat_official;
    public static int ga_label_sp_theme_ad = R.string.ga_label_sp_theme_ad;
    public static int ga_label_sp_theme_pd = R.string.ga_label_sp_theme_pd;
    public static int salepage_sold_out_restock = R.string.salepage_sold_out_restock;
    public static int salepage_sale_out = R.string.salepage_sale_out;
    public static int fa_tag_module = R.string.fa_tag_module;
    public static int fa_sale_page_category = R.string.fa_sale_page_category;
    public static int fa_sale_page_main_category = R.string.fa_sale_page_main_category;
    public static int fa_share_button = R.string.fa_share_button;
    public static int icon_record = R.string.icon_record;
}
