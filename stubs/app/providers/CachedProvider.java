// Stand-in for the Firebase transport runtime (not available here): wraps a provider so its value is made once
// (double-checked, as Dagger's DoubleCheck does).
package app.providers;

import app.inject.Provider;

public final class CachedProvider<T> implements Provider<T> {
    public static final Object UNINITIALIZED = new Object();

    private volatile Provider<T> provider;
    private volatile Object instance = UNINITIALIZED;

    public CachedProvider(Provider<T> provider) {
        this.provider = provider;
    }

    @Override
    @SuppressWarnings("unchecked")
    public T get() {
        Object result = instance;
        if (result == UNINITIALIZED) {
            synchronized (this) {
                result = instance;
                if (result == UNINITIALIZED) {
                    result = provider.get();
                    // Unlike Dagger's DoubleCheck, nothing here catches a recursive get that
                    // returns a different instance.
                    instance = result;
                    provider = null;
                }
            }
        }
        return (T) result;
    }
}
