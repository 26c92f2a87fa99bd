// Stand-in for the Firebase transport runtime (not available here): the uploader / scheduler part factory; what it
// would build does not exist here.
package app.di;

import app.inject.Provider;

public final class CompositeProvider implements Provider<Object> {
    public CompositeProvider(Provider<?> p0, Provider<?> p1, Provider<?> p2, Provider<?> p3, Provider<?> p4, int kind) {
    }

    /**
     * Always throws, where the runtime's provider returns a value.
     */
    @Override
    public Object get() {
        throw new UnsupportedOperationException("The Firebase transport runtime is not available here");
    }
}
