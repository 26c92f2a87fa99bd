// Stand-in for the Firebase transport runtime (not available here): provides the one instance it was given.
package app.providers;

import app.inject.Provider;

public final class ContextProvider<T> implements Provider<T> {
    private final T instance;

    public ContextProvider(T instance) {
        this.instance = instance;
    }

    @Override
    public T get() {
        return instance;
    }
}
