// Stand-in for the Firebase transport runtime (not available here): the event store configuration module; what it
// would provide does not exist here.
package app.eventstore;

import app.inject.Provider;

public final class TransportFactory implements Provider<Object> {
    /**
     * Always throws, where the runtime's provider returns a value.
     */
    @Override
    public Object get() {
        throw new UnsupportedOperationException("The Firebase transport runtime is not available here");
    }

    public static final class InstanceHolder {
        public static final TransportFactory INSTANCE = new TransportFactory();
    }
}
