/*
 * Marker interface for navigation actions; it declares no methods.
 */
package wallet.ui;

public interface NavigationAction {
}
