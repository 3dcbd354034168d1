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
}
