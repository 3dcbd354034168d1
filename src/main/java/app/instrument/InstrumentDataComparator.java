/*
 * Orders raw objects by delegating to InstrumentData.compareTo, so every compared element must be
 * an InstrumentData or the casts throw ClassCastException.
 */
package app.instrument;

import com.facebook.internal.instrument.InstrumentData;

import java.util.Comparator;

public final class InstrumentDataComparator implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        return ((InstrumentData) first).compareTo((InstrumentData) second);
    }
}
