/*
 * Holds one resource ID, info, as a mutable static int.
 */
package app.res;

public final class InfoResources {
    public static int info = 2131886084;
}
