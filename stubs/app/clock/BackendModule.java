// Stand-in for the Firebase transport runtime (not available here): the event clock module; what it
// would provide does not exist here.
package app.clock;

import app.inject.Provider;

public final class BackendModule implements Provider<Object> {
    /**
     * Always throws, where the runtime's provider returns a value.
     */
    @Override
    public Object get() {
        throw new UnsupportedOperationException("The Firebase transport runtime is not available here");
    }

    public static final class InstanceHolder {
        public static final BackendModule INSTANCE = new BackendModule();
    }
}
