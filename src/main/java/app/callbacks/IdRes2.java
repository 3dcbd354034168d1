package app.callbacks;

/**
 * View ID resources, taken from R. Static but not final, like the other tables here.
 */
public final class IdRes2 {
    public static int content_frame = R.id.content_frame;
    public static int bg_inner = R.id.bg_inner;
    public static int accumulative_consumption_amount = R.id.accumulative_consumption_amount;
    public static int accumulative_consumption_amount_arrow = R.id.accumulative_consumption_amount_arrow;
    public static int accumulative_consumption_area = R.id.accumulative_consumption_area;
    public static int accumulative_consumption_description = R.id.accumulative_consumption_description;
    public static int accumulative_consumption_description_1 = R.id.accumulative_consumption_description_1;
    public static int accumulative_consumption_description_layout = R.id.accumulative_consumption_description_layout;
    public static int accumulative_consumption_description_layout_start_padding_view = R.id.accumulative_consumption_description_layout_start_padding_view;
    public static int accumulative_consumption_description_webview = R.id.accumulative_consumption_description_webview;
    public static int accumulative_consumption_progress = R.id.accumulative_consumption_progress;
    public static int accumulative_consumption_progress_area = R.id.accumulative_consumption_progress_area;
    public static int accumulative_consumption_title = R.id.accumulative_consumption_title;
    public static int barcode_bg = R.id.barcode_bg;
    public static int barcode_group = R.id.barcode_group;
    public static int decorate_bg = R.id.decorate_bg;
    public static int guide_line = R.id.guide_line;
    public static int icon_barcode = R.id.icon_barcode;
    public static int member_card_layout = R.id.member_card_layout;
    public static int member_level_expire_date = R.id.member_level_expire_date;
    public static int member_level_title = R.id.member_level_title;
    public static int member_name = R.id.member_name;
    public static int member_name_default = R.id.member_name_default;
    public static int member_name_first = R.id.member_name_first;
    public static int member_photo = R.id.member_photo;
    public static int member_photo_edit_area = R.id.member_photo_edit_area;
    public static int member_photo_edit_bg = R.id.member_photo_edit_bg;
    public static int member_small_card = R.id.member_small_card;
    public static int renew_successfully_icon = R.id.renew_successfully_icon;
    public static int simple_member_info_area = R.id.simple_member_info_area;
    public static int product_card_add_to_shopping_cart = R.id.product_card_add_to_shopping_cart;
    public static int product_card_fav_button = R.id.product_card_fav_button;
    public static int product_card_price = R.id.product_card_price;
    public static int product_card_product_img = R.id.product_card_product_img;
    public static int product_card_suggest_price = R.id.product_card_suggest_price;
    public static int product_card_title = R.id.product_card_title;
    public static int product_card_soldout_cover = R.id.product_card_soldout_cover;
    public static int product_card_sold_out_text = R.id.product_card_sold_out_text;
    public static int product_card_comingsoon_label = R.id.product_card_comingsoon_label;
    public static int product_card_nearby_stocks = R.id.product_card_nearby_stocks;
    public static int product_cart_qty_control_view = R.id.product_cart_qty_control_view;
    public static int product_progress_bar = R.id.product_progress_bar;
    public static int member_loyalty_point_expire_date = R.id.member_loyalty_point_expire_date;
    public static int member_loyalty_point_expire_date_points = R.id.member_loyalty_point_expire_date_points;
    public static int member_loyalty_point_transaction_type = R.id.member_loyalty_point_transaction_type;
    public static int member_loyalty_point_transaction_shoppingcart_code = R.id.member_loyalty_point_transaction_shoppingcart_code;
    public static int member_loyalty_point_transaction_points = R.id.member_loyalty_point_transaction_points;
    public static int member_loyalty_point_transaction_time = R.id.member_loyalty_point_transaction_time;
    public static int member_loyalty_point_transaction_description = R.id.member_loyalty_point_transaction_description;
    public static int member_loyalty_point_transaction_arrow_icon = R.id.member_loyalty_point_transaction_arrow_icon;
    public static int srl_pull_to_refresh = R.id.srl_pull_to_refresh;
    public static int rv_pull_to_refresh = R.id.rv_pull_to_refresh;
    public static int mlpev_pull_to_refresh_empty_view = R.id.mlpev_pull_to_refresh_empty_view;
    public static int member_loyalty_point_empty_image = R.id.member_loyalty_point_empty_image;
    public static int member_loyalty_point_empty_text = R.id.member_loyalty_point_empty_text;
    public static int actionbar_toggle_btn = R.id.actionbar_toggle_btn;
    public static int actionbar_shop_text = R.id.actionbar_shop_text;
}
