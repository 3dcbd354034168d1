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
    public static int retail_store_address_book_item_tag = R.id.retail_store_address_book_item_tag;
    public static int retail_store_address_book_item_address = R.id.retail_store_address_book_item_address;
    public static int retail_store_address_book_item_note = R.id.retail_store_address_book_item_note;
    public static int retail_store_history_address = R.id.retail_store_history_address;
    public static int current_store_title = R.id.current_store_title;
    public static int distance = R.id.distance;
    public static int store_name = R.id.store_name;
}
