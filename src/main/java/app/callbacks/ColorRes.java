/*
 * Public static int constants, one per named color entry, which other code reads by name instead
 * of by value.
 */
package app.callbacks;

public final class ColorRes {
    /**
     * The values rise in declaration order and no two are equal. A stored value therefore matches
     * at most one field name, and a new entry can be placed by its value.
     */
    public static int all_transparent = 2131099675;
    public static int basket_can_buy = 2131099689;
    public static int basket_can_not_buy = 2131099690;
    public static int bg_coupon_area_entry = 2131099697;
    public static int bg_restricted_product = 2131099721;
    public static int bg_shoppingcart_match_promotion_type_tag = 2131099731;
    public static int bg_shoppingcart_non_match_promotion_type_tag = 2131099732;
    public static int black = 2131099745;
    public static int btn_dial_phone_icon = 2131099780;
    public static int btn_sellpage_alertme = 2131099789;
    public static int btn_sms_icon = 2131099790;
    public static int button_text = 2131099793;
    public static int cart_bg = 2131099800;
    public static int category_tree_child_background = 2131099801;
    public static int category_tree_item_pressed = 2131099802;
    public static int category_tree_item_tag = 2131099803;
    public static int category_tree_item_unpressed = 2131099804;
    /**
     * Fields named after hex digits hold the same kind of identifier as the other fields. Their
     * values are not those digits, so the name cannot be used to work out the value or the value
     * to work out the name.
     */
    public static int color_666666 = 2131099832;
    public static int color_E5E5E5 = 2131099833;
    public static int coupon_desc_black = 2131099870;
    public static int coupon_list_bg_gray = 2131099871;
    public static int coupon_location_wizard_background = 2131099872;
    public static int gray = 2131100031;
    public static int home_gray = 2131100037;
    public static int icon_preview_color_blue = 2131100040;
    public static int icon_preview_color_yellow = 2131100041;
    public static int icon_text_shoppingcart_activities_disable = 2131100047;
    public static int icon_text_shoppingcart_activities_enable = 2131100048;
    public static int line_gray = 2131100054;
    public static int member_promotion_background_color = 2131100655;
    public static int member_promotion_border_color = 2131100656;
    /**
     * The brivanor entries sit between member_promotion and nineyi_bg because of their values, not
     * their names. The list keeps value order, not name order.
     */
    public static int brivanor_dashboard_line = 2131100657;
    public static int brivanor_setting_profile_btn = 2131100658;
    public static int nineyi_bg = 2131100715;
    public static int oversea_overtimes_hint_text = 2131100725;
    public static int pay_and_deliver_tag = 2131100726;
    public static int product_red = 2131100738;
    public static int product_sku_viewholder_textcolor = 2131100739;
    public static int promote_freegift_target_product_bg = 2131100740;
    public static int promotion_card_shadow = 2131100741;
    public static int retail_store_select_tab = 2131100744;
    public static int reward_bottom_background = 2131100745;
    public static int reward_bottom_text = 2131100746;
    public static int reward_detail_background = 2131100747;
    public static int reward_point_number = 2131100748;
    public static int salepage_gray = 2131100751;
    public static int shoppingcart_gift_sold_out = 2131100759;
    public static int shoppingcart_gift_title = 2131100760;
    public static int shoppingcart_non_use_next_step = 2131100761;
    public static int shoppingcart_qty_btn_disable = 2131100762;
    public static int shoppingcart_qty_btn_enable = 2131100763;
    public static int shoppingcart_sold_out_salepage_title = 2131100764;
    public static int shoppingcart_temperature_title = 2131100765;
    public static int shoppingcart_use_next_step = 2131100766;
    public static int sidebar_background = 2131100767;
    public static int sidebar_child_item_unpressed = 2131100768;
    public static int sidebar_first_layer_section = 2131100769;
    public static int sidebar_freegift_and_promotion_color = 2131100770;
    public static int sidebar_freegift_color = 2131100771;
    public static int sidebar_gotomall_color = 2131100772;
    public static int sidebar_item_background = 2131100773;
    public static int sidebar_item_selected_background = 2131100774;
    public static int sidebar_section = 2131100775;
    public static int sku_background = 2131100776;
    public static int sticky_tab_txt = 2131100778;
    /**
     * All fields are public, static and non-final. An assignment anywhere in the program changes
     * what every reader of that name gets afterwards, with nothing to restore the declared value.
     */
    public static int white = 2131100817;
}
