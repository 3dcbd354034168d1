package app.callbacks;

/**
 * Drawable resources, taken from R. Static but not final, like the other tables here.
 */
public final class SearchDrawables {
    public static int bg_member_photo_edit_bg = R.drawable.bg_member_photo_edit_bg;
    public static int default_member_card = R.drawable.default_member_card;
    public static int bg_member_zone_accumulative_consumption_process_progressbar = R.drawable.bg_member_zone_accumulative_consumption_process_progressbar;
    public static int select_retail_store_list_popup_item_selected_bg = R.drawable.select_retail_store_list_popup_item_selected_bg;
    public static int select_retail_store_list_popup_item_normal_bg = R.drawable.select_retail_store_list_popup_item_normal_bg;
}
