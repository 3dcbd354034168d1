package wallet.ui;

/** Which id a wallet transaction is looked up by. */
public enum WalletTransactionIdType {
    WalletTransactionId
}
