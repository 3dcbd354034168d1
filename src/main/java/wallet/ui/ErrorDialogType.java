package wallet.ui;

/** The wallet's error dialogs. */
public enum ErrorDialogType {
    PasscodeIncorrect,
    VerifyRestricted
}
