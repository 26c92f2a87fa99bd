// Stand-in for the Firebase transport runtime (not available here): the metadata backend registry factory; what it
// would build does not exist here.
package app.eventstore;

import app.inject.Provider;

public final class MetadataBackendRegistryFactory implements Provider<Object> {
    public MetadataBackendRegistryFactory(Object context, Object creationContextFactory) {
    }

    /**
     * Always throws, where the runtime's provider returns a value.
     */
    @Override
    public Object get() {
        throw new UnsupportedOperationException("The Firebase transport runtime is not available here");
    }
}
