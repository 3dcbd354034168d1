/*
 * Immutable value pairing a restricted-origin flag with an optional destination; equality, hash
 * and string form are all built from these two fields.
 */
package wallet.ui;

import androidx.compose.runtime.internal.StabilityInferred;

import com.payments91app.sdk.wallet.DestinationWithCode;

@StabilityInferred(
        parameters = 1
)
public final class ForgetPasscodeFlowData {
    public final boolean isFromRestricted;
    public final DestinationWithCode destinationWithCode;

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ForgetPasscodeFlowData)) {
            return false;
        } else {
            ForgetPasscodeFlowData data = (ForgetPasscodeFlowData)other;
            if (this.isFromRestricted != data.isFromRestricted) {
                return false;
            } else {
                // Compared by reference, so two instances are equal only when they hold the very
                // same DestinationWithCode object, or both hold null.
                return this.destinationWithCode == data.destinationWithCode;
            }
        }
    }

    @Override
    public final int hashCode() {
        int hash = Boolean.hashCode(this.isFromRestricted);
        DestinationWithCode destination = this.destinationWithCode;
        int destinationHash;
        if (destination == null) {
            destinationHash = 0;
        } else {
            destinationHash = destination.hashCode();
        }

        // Example: a true flag gives Boolean.hashCode 1231, so with a null destination the hash is
        // 1231 * 31 + 0 = 38161.
        return hash * 31 + destinationHash;
    }

    @Override
    public final String toString() {
        return "ForgetPasscodeFlowData(isFromRestricted=" + this.isFromRestricted + ", destinationWithCode=" + this.destinationWithCode + ')';
    }

    public ForgetPasscodeFlowData(boolean isFromRestricted, DestinationWithCode destinationWithCode) {
        this.isFromRestricted = isFromRestricted;
        this.destinationWithCode = destinationWithCode;
    }

    /**
     * Default value: flag false and no destination, which hashCode handles by treating the null
     * destination as 0.
     */
    public ForgetPasscodeFlowData() {
        this(false, null);
    }
}
