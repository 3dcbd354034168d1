/*
 * Six named int ids in public static fields that are not final; the values rise with the
 * alphabetical order of the names.
 */
package wallet.ui;

public final class StyleIds {
    public static int CustomBottomSheet = 2132017455;
    public static int CustomBottomSheetDialogFragment = 2132017456;
    public static int CustomDialogFragment = 2132017457;
    public static int SwitchTheme = 2132017691;
    public static int Theme_Payments_Wallet = 2132017922;
    public static int Theme_Payments_Wallet_Parent = 2132017923;
}
