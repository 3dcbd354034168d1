/*
 * State of one payment type; withFlag returns a state with the flag set to the given value.
 */
package wallet.ui;

import com.payments91app.sdk.wallet.data.paytype.PayType;

public interface PayTypeState {
    PayType getPayType();

    String getDisplayName();

    boolean isEnabled();

    boolean isFlagSet();

    PayTypeState withFlag(boolean flag);
}
