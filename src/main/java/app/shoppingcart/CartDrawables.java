/*
 * Gathers named int values for the cart screens in one holder class, grouped by feature with blank
 * lines. The fields are static but not final, so they are shared process-wide, can be reassigned
 * by any code, and are read at each use rather than copied into callers at compile time.
 */
package app.shoppingcart;

/**
 * Declared final so it cannot be subclassed; it has no instance state, so callers read the fields
 * through the class name.
 */
public final class CartDrawables {

    /**
     * Because these fields are not constant variables, they cannot serve as switch case labels.
     */
    public static int shoppingcart_display_background = 2131231809;
    public static int shoppingcart_my_salepage_line = 2131231810;
    public static int bg_line_dash = 2131230935;

    /**
     * The four bonus point states use consecutive values, 2131231432 through 2131231435, in
     * declaration order.
     */
    public static int icon_bonus_point = 2131231432;
    public static int icon_bonus_point_checked = 2131231433;
    public static int icon_bonus_point_disabled = 2131231434;
    public static int icon_bonus_point_uncheck = 2131231435;

    public static int bg_add_to_car_active = 2131230873;
    public static int bg_add_to_car_normal = 2131230874;
    public static int question_icon = 2131231786;
    public static int bg_coupon_keyin = 2131230896;
    public static int bg_coupon_selecotr_item_alarm = 2131230900;

    public static int bg_shoppingcart_add_to_cart_btn = 2131231034;
    public static int bg_shoppingcart_preview_product_mask = 2131231042;
    public static int bg_shoppingcart_input_loyalty_point = 2131231041;
    public static int bg_shoppingcart_preview_type_item = 2131231043;
    public static int bg_shoppingcart_checkout_tag = 2131231035;

    /**
     * The plain and selected promotion values sit one apart, 2131231038 and 2131231039.
     */
    public static int bg_shoppingcart_designate_payment_promotion = 2131231038;
    public static int bg_shoppingcart_designate_payment_promotion_selected = 2131231039;
    public static int icon_cart_ecoupon = 2131231445;

    public static int divider_shoppingcart_delivery = 2131231224;
    public static int ic_icon_dropdown_oversea = 2131231381;
    public static int bg_shoppingcart_delivery_radio_group = 2131231036;
    public static int bg_shoppingcart_designate_selected_button = 2131231040;
    public static int bg_shoppingcart_designate_not_selected_button = 2131231037;

    public static int shipping_bg_radio_is_lowest = 2131231807;
    public static int shipping_bg_radio_detail_tag = 2131231806;
    /**
     * Declaration order differs from value order here: default is 2131231570, disabled 2131231571
     * and selected 2131231572.
     */
    public static int icon_new_checkbox_default = 2131231570;
    public static int icon_new_checkbox_selected = 2131231572;
    public static int icon_new_checkbox_disabled = 2131231571;
    public static int icon_bank_channel_default = 2131231430;
    public static int bg_shoppingcart_regular_purchase_dropdown = 2131231044;
    public static int bg_shoppingcart_regular_purchase_dropdown_disable = 2131231045;
    public static int bg_shoppingcart_regular_purchase_dropdown_enable = 2131231046;

    public static int icon_cart_snowflake = 2131231448;
    public static int icon_gift = 2131231533;
    public static int ic_icon_coupon_info = 2131231376;
    public static int ic_icon_quiz_shoppingcar_grey = 2131231393;
    public static int shoppingcart_promotion_info_background = 2131231811;
    /**
     * The five card brand values run consecutively from 2131231494 to 2131231498, in alphabetical
     * name order.
     */
    public static int icon_creditcard_brand_ae = 2131231494;
    public static int icon_creditcard_brand_jcb = 2131231495;
    public static int icon_creditcard_brand_master = 2131231496;
    public static int icon_creditcard_brand_union = 2131231497;
    public static int icon_creditcard_brand_visa = 2131231498;
}
