// Stand-in for the Firebase transport runtime (not available here): the schema manager / scheduler factory; what it
// would build does not exist here.
package app.scheduling;

import app.inject.Provider;

public final class ProviderFactory implements Provider<Object> {
    public ProviderFactory(Provider<?> p0, Provider<?> p1, Provider<?> p2, int kind) {
    }

    /**
     * Always throws; the runtime's provider returns a value.
     */
    @Override
    public Object get() {
        throw new UnsupportedOperationException("The Firebase transport runtime is not available here");
    }
}
