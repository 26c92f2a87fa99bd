// Stand-in for the Firebase transport runtime (not available here): the backend request factory; what it
// would build does not exist here.
package app.requests;

import app.inject.Provider;

public final class RequestProvider implements Provider<Object> {
    public RequestProvider(Provider<?> p0) {
    }

    /**
     * Always throws; the runtime's provider returns a value.
     */
    @Override
    public Object get() {
        throw new UnsupportedOperationException("The Firebase transport runtime is not available here");
    }
}
