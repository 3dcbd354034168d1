/*
 * Abstract entry that each concrete subclass fills in with a route, a title, and active and
 * visible flags.
 */
package wallet.ui;

import androidx.compose.runtime.internal.StabilityInferred;

import com.payments91app.sdk.wallet.Route;

@StabilityInferred(
        parameters = 1
)
public abstract class WalletItem {
    public abstract Route getRoute();

    public abstract boolean isActive();

    public abstract boolean isVisible();

    public abstract String getTitle();
}
