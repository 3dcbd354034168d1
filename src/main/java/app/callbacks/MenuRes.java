/*
 * Static int identifiers for named menu entries. They are non-final, so a reassignment anywhere is
 * seen by every reader.
 */
package app.callbacks;

public final class MenuRes {
    public static int member_card_manager_menu = 2131689477;
    public static int member_level_menu = 2131689478;
    public static int new_o2o_map_menu = 2131689481;
    public static int notify_menu = 2131689482;
    public static int px_sale_page_list_menu = 2131689484;
    public static int referee_menu = 2131689486;
    public static int setting_menu = 2131689488;
    public static int webview_menu = 2131689490;
}
