// Stand-in for the Firebase transport runtime (not available here): the event store / uploader factory; what it
// would build does not exist here.
package app.runtime;

import app.inject.Provider;

public final class ChainedProvider implements Provider<Object> {
    public ChainedProvider(Provider<?> p0, Provider<?> p1, Provider<?> p2, Provider<?> p3, int kind) {
    }

    /**
     * Always throws, where the runtime's provider returns a value.
     */
    @Override
    public Object get() {
        throw new UnsupportedOperationException("The Firebase transport runtime is not available here");
    }
}
