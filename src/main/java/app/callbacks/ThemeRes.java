/*
 * Static int identifiers for named entries, which other code reads by name.
 */
package app.callbacks;

public final class ThemeRes {
    public static int bg_sidebar_card = 2131886081;
    public static int theme_json = 2131886085;
    public static int theme_json_old = 2131886086;
}
