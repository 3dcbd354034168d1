/*
 * Immutable pair of an error dialog type and an error message type, either of which may be null,
 * with field-wise equality and a hash that treats null as 0.
 */
package wallet.ui;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(
        parameters = 1
)
public final class VerifyErrorData {
    public final ErrorDialogType errorDialogType;
    public final ErrorMessageType errorMessageType;

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof VerifyErrorData)) {
            return false;
        } else {
            VerifyErrorData data = (VerifyErrorData)other;
            // Both fields compare by reference, so equal instances must share the same objects or
            // both hold null.
            if (this.errorDialogType != data.errorDialogType) {
                return false;
            } else {
                return this.errorMessageType == data.errorMessageType;
            }
        }
    }

    @Override
    public final int hashCode() {
        int dialogHash;
        ErrorDialogType dialogType = this.errorDialogType;
        // Starting at 0 lets a null message type add nothing to the hash without an else branch.
        int messageHash = 0;
        if (dialogType == null) {
            dialogHash = 0;
        } else {
            dialogHash = dialogType.hashCode();
        }

        ErrorMessageType messageType = this.errorMessageType;
        if (messageType != null) {
            messageHash = messageType.hashCode();
        }

        // Example: both fields null gives 0 * 31 + 0 = 0, and a null dialog type with message hash
        // h gives just h.
        return dialogHash * 31 + messageHash;
    }

    @Override
    public final String toString() {
        return "VerifyErrorData(errorDialogType=" + this.errorDialogType + ", errorMessageType=" + this.errorMessageType + ')';
    }

    public VerifyErrorData(ErrorDialogType errorDialogType, ErrorMessageType errorMessageType) {
        this.errorDialogType = errorDialogType;
        this.errorMessageType = errorMessageType;
    }
}
