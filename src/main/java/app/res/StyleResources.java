/*
 * Maps theme and style names to Android resource IDs, as mutable static ints passed where a style
 * or theme ID is expected.
 */
package app.res;

public final class StyleResources {
    public static int Color_Theme_NineYi = 2132017450;
    public static int CustomDialogFragment = 2132017457;
    public static int CustomProgressBarHorizontal = 2132017458;
    public static int DropDownNav_MyStyle = 2132017462;
    public static int MyTitleText = 2132017566;
    public static int NySnackBarAnimation = 2132017574;
    public static int PxTelreMexTab = 2132017597;
    public static int autoCompleteTextViewStyle = 2132018424;
    public static int searchView_popup_item = 2132018448;
    public static int style_menu_list_item = 2132018449;
    public static int toolbar_theme = 2132018450;
}
