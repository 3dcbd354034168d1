/*
 * Adds the boolean's hash to the running hash, then multiplies by 31.
 */
package wallet.ui;

public final class HashHelper {

    public static int combineHash(int hash, boolean value) {
        return (hash + Boolean.hashCode(value)) * 31;
    }
}
