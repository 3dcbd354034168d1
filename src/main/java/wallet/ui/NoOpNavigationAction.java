/*
 * Stateless navigation action with no behaviour, reached through the single INSTANCE created at
 * class load.
 */
package wallet.ui;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(
        parameters = 1
)
public final class NoOpNavigationAction implements NavigationAction {
    public static final NoOpNavigationAction INSTANCE;

    static {
        INSTANCE = new NoOpNavigationAction();
    }
}
