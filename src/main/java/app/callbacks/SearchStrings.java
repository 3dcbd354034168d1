/*
 * Exposes string resource ids as static int fields, each copied from the same-named R.string entry
 * when the class first initialises. Callers pass an id to the Android resources, for example
 * Context.getString, to get the text for the current locale. The fields run in groups by name:
 * start-up alerts, location prompts, shop information, referral binding, member zone and card,
 * password change, loyalty points, birthday and retail store.
 */
package app.callbacks;

/**
 * String resource IDs, taken from R. Static but not final, like the other tables here.
 */
public final class SearchStrings {
    /**
     * The ids are read only when the class is first touched, so they match R from the same build;
     * because nothing makes them final, code that assigns one changes the text for every later
     * reader.
     */
    public static int alert_root_error_message = R.string.alert_root_error_message;
    public static int alert_usb_debugging_error_message = R.string.alert_usb_debugging_error_message;
    /**
     * cancel and ok sit among the alert ids but carry no screen prefix, so any screen may reuse
     * them.
     */
    public static int cancel = R.string.cancel;
    public static int enable_rightnow = R.string.enable_rightnow;
    public static int gps_service_alert_message = R.string.gps_service_alert_message;
    public static int gps_service_alert_title = R.string.gps_service_alert_title;
    public static int leaving_app = R.string.leaving_app;
    public static int force_logout_confirm = R.string.force_logout_confirm;
    public static int ok = R.string.ok;
    /**
     * Only the id of this format resource is kept here; its text is read from resources at run
     * time, so a translation can change it without touching this class.
     */
    public static int date_format_yyyy_mm_dd_hh_mm = R.string.date_format_yyyy_mm_dd_hh_mm;
    public static int employee_referral_code_binding_success_new_member = R.string.employee_referral_code_binding_success_new_member;
    public static int referee_binding_succeed_title = R.string.referee_binding_succeed_title;
    public static int shop_information = R.string.shop_information;
    public static int shop_information_shopping = R.string.shop_information_shopping;
    public static int shop_information_customer_services = R.string.shop_information_customer_services;
    public static int employee_referral_code_member_already_bounded = R.string.employee_referral_code_member_already_bounded;
    public static int brivanor_hello_welcom = R.string.brivanor_hello_welcom;
    public static int member_zone_member_level_infinity = R.string.member_zone_member_level_infinity;
    public static int member_zone_member_level_expired_date = R.string.member_zone_member_level_expired_date;
    public static int membercard_card_name_non_crm = R.string.membercard_card_name_non_crm;
    public static int member_card_yearly_accumulative_consumption = R.string.member_card_yearly_accumulative_consumption;
    public static int member_zone_accumulative_consumption = R.string.member_zone_accumulative_consumption;
    public static int membercard_opencard_notice = R.string.membercard_opencard_notice;
    /**
     * The change-password ids form one block: one general refusal, then one alert for each login
     * route the names give, such as line, locked, fb and third party.
     */
    public static int brivanor_cant_change_password = R.string.brivanor_cant_change_password;
    public static int brivanor_change_password_line_alert = R.string.brivanor_change_password_line_alert;
    public static int brivanor_change_password_locked_alert = R.string.brivanor_change_password_locked_alert;
    public static int brivanor_change_password_fb_alert = R.string.brivanor_change_password_fb_alert;
    public static int brivanor_change_password_thirdparty_custom_alert = R.string.brivanor_change_password_thirdparty_custom_alert;
    public static int brivanor_change_password_thirdparty_alert = R.string.brivanor_change_password_thirdparty_alert;
    public static int brivanor_member_other_info = R.string.brivanor_member_other_info;
    public static int user_confirm_logout = R.string.user_confirm_logout;
    public static int member_card_manager_bind_card_success_message = R.string.member_card_manager_bind_card_success_message;
    public static int member_card_point_value = R.string.member_card_point_value;
    /**
     * This member_loyalty_point block shares its prefix with the loyalty point rows and footer
     * listed in Layouts.
     */
    public static int member_loyalty_point_dialog_error = R.string.member_loyalty_point_dialog_error;
    public static int member_loyalty_point_permanent_validity = R.string.member_loyalty_point_permanent_validity;
    public static int member_loyalty_point_invalid_date = R.string.member_loyalty_point_invalid_date;
    public static int member_loyalty_point_order_number = R.string.member_loyalty_point_order_number;
    public static int member_loyalty_point_recording = R.string.member_loyalty_point_recording;
    public static int member_loyalty_point_valid_point = R.string.member_loyalty_point_valid_point;
    public static int staff_board_list_title = R.string.staff_board_list_title;
    public static int product_plus_ga_screen_deliver = R.string.product_plus_ga_screen_deliver;
    public static int brivanor_setting_registration_birthday_warning_text = R.string.brivanor_setting_registration_birthday_warning_text;
    public static int member_zone_birthday_change_title = R.string.member_zone_birthday_change_title;
    public static int member_zone_birthday_change_content = R.string.member_zone_birthday_change_content;
    /**
     * The last id goes with the retail store popup list, whose row layout and selected and normal
     * backgrounds sit in Layouts and SearchDrawables under the retail_store_list_popup_item name.
     */
    public static int retail_store_delivery_store_list_popup_store_distance = R.string.retail_store_delivery_store_list_popup_store_distance;
}
