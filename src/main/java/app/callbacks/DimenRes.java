/*
 * Static int identifiers for named dimension entries. They are non-final, so an assignment
 * anywhere changes what every reader sees.
 */
package app.callbacks;

public final class DimenRes {
    public static int button_inset_horizontal_material = 2131165276;
    public static int button_inset_vertical_material = 2131165277;
    public static int button_padding_horizontal_material = 2131165278;
    public static int button_padding_vertical_material = 2131165279;
    public static int control_corner_material = 2131165307;
    public static int control_padding_material = 2131165308;
    public static int icon_layer_inset = 2131165422;
}
