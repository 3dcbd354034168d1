package perf.factory;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.perf.FirebasePerfRegistrar;

/**
 * Component factory that hands the container to FirebasePerfRegistrar.providesFirebasePerformance
 * and returns its result.
 */
public final class PerfComponentFactory implements ComponentFactory {
    @Override
    public final Object create(ComponentContainer container) {
        return FirebasePerfRegistrar.providesFirebasePerformance(container);
    }
}
