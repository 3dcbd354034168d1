/*
 * Lifecycle-event callback that always finishes the event it is given and never lets it proceed.
 */
package app.callbacks;

import kotlin.jvm.functions.Function1;
import lifecycle.LifecycleEvent;

public final class CloseSessionAction implements Function1 {
    @Override
    public Object invoke(Object event) {
        LifecycleEvent ev = (LifecycleEvent) event;
        ev.finish();
        return null;
    }
}
