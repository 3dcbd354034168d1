/*
 * Shared JSON adapter set, built once at class load with only the fallback factory registered
 * last.
 */
package wallet.ui;

import json.FallbackAdapterFactory;
import json.JsonAdapters;

public final class NoExtraAdapters {
    public static final JsonAdapters moshi;

    static {
        JsonAdapters.Builder builder = new JsonAdapters.Builder();
        builder.addLast(new FallbackAdapterFactory());
        moshi = new JsonAdapters(builder);
    }
}
