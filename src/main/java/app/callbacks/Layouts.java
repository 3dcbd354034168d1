/*
 * Holds one static int per layout resource, each copied from the same-named R.layout entry when
 * the class is first initialised. The rows cover product cards, loyalty point rows and footer, a
 * pull-to-refresh list, an action bar toggle, and retail store address and popup items.
 */
package app.callbacks;

/**
 * Layout resources, taken from R. Static but not final, like the other tables here.
 */
public final class Layouts {
    /**
     * Without final these are not compile-time constants, so they cannot be switch case labels,
     * and any assignment changes the id every later reader gets.
     */
    public static int product_card_component_list_px = R.layout.product_card_component_list_px;
    public static int product_card_component_small = R.layout.product_card_component_small;
    public static int member_loyalty_point_expire_date_viewholder = R.layout.member_loyalty_point_expire_date_viewholder;
    public static int member_loyalty_point_transaction_viewholder = R.layout.member_loyalty_point_transaction_viewholder;
    public static int member_loyalty_point_transaction_footer = R.layout.member_loyalty_point_transaction_footer;
    public static int view_pull_to_refresh_recycler_view = R.layout.view_pull_to_refresh_recycler_view;
    public static int actionbar_text_toggle = R.layout.actionbar_text_toggle;
    public static int retail_store_address_book_item = R.layout.retail_store_address_book_item;
    public static int item_retail_store_history_address = R.layout.item_retail_store_history_address;
    public static int retail_store_list_popup_item = R.layout.retail_store_list_popup_item;
}
