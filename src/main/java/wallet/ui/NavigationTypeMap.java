/*
 * Maps each NavigationType ordinal to a case number from 1 to 4 for switching on the enum; every
 * ordinal not assigned below keeps the default 0.
 */
package wallet.ui;

public final class NavigationTypeMap {
    public static final int[] CASE_BY_ORDINAL;

    static {
        int[] ordinals = new int[NavigationType.values().length];
        // constants missing at runtime are skipped
        try {
            // Each assignment has its own try, so a missing constant leaves only its own slot at
            // 0.
            ordinals[NavigationType.AddStack.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[NavigationType.PopStack.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[NavigationType.PopStackAndAdd.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[NavigationType.Replace.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        CASE_BY_ORDINAL = ordinals;
    }
}
