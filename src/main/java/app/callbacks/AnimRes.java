/*
 * Public static int constants, one per named animation entry, which other code reads by name.
 */
package app.callbacks;

public final class AnimRes {
    /**
     * These fields are not final, so an assignment anywhere changes the value that every later
     * reader sees.
     */
    public static int fade_in = 2130772002;
    public static int fade_out = 2130772003;
    public static int flipin = 2130772004;
    public static int flipin_reverse = 2130772005;
    public static int flipout = 2130772006;
    public static int flipout_reverse = 2130772007;
    public static int none_anim = 2130772040;
    public static int push_up_in = 2130772041;
    public static int push_up_out = 2130772042;
    public static int search_enter_top = 2130772043;
    public static int zoom_in = 2130772048;
}
