// Stand-in for the Firebase transport runtime (not available here): the work-manager uploader factory; what it
// would build does not exist here.
package app.uploader;

import app.inject.Provider;

public final class LazyInjector implements Provider<Object> {
    public LazyInjector(Provider<?> p0, Provider<?> p1, Provider<?> p2, Provider<?> p3, Provider<?> p4, Provider<?> p5, Provider<?> p6, int kind) {
    }

    /**
     * Always throws, where the runtime's provider returns a value.
     */
    @Override
    public Object get() {
        throw new UnsupportedOperationException("The Firebase transport runtime is not available here");
    }
}
