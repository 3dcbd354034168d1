/*
 * Holds a shared NyRepo with a Context; getInstance throws IllegalStateException until something
 * assigns the static instance field.
 */
package app.repo;

import android.content.Context;

public final class NyRepo {
    public static NyRepo instance;
    public Context context;

    public static NyRepo getInstance() {
        if (instance != null) {
            return instance;
        }
        throw new IllegalStateException("NyRepo is not init");
    }
}
