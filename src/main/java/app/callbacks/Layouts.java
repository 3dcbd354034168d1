package app.callbacks;

/**
 * Layout resources, taken from R. Static but not final, like the other tables here.
 */
public final class Layouts {
    public static int retail_store_address_book_item = R.layout.retail_store_address_book_item;
    public static int item_retail_store_history_address = R.layout.item_retail_store_history_address;
    public static int retail_store_list_popup_item = R.layout.retail_store_list_popup_item;
}
