package wallet.ui;

/** The wallet's inline error messages. */
public enum ErrorMessageType {
    VerifyCodeIncorrect,
    VerifyCodeInvalid
}
