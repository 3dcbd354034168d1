package app.callbacks;

/**
 * String resource IDs, taken from R. Static but not final, like the other tables here.
 */
public final class SearchStrings {
    public static int alert_root_error_message = R.string.alert_root_error_message;
    public static int alert_usb_debugging_error_message = R.string.alert_usb_debugging_error_message;
    public static int force_logout_confirm = R.string.force_logout_confirm;
    public static int ok = R.string.ok;
}
