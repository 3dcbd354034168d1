package app.callbacks;

/**
 * Layout resources, taken from R. Static but not final, like the other tables here.
 */
public final class Layouts {
    public static int product_card_component_list_px = R.layout.product_card_component_list_px;
    public static int product_card_component_small = R.layout.product_card_component_small;
    public static int actionbar_text_toggle = R.layout.actionbar_text_toggle;
}
