/*
 * Supplies executors that run tasks one at a time on a single worker thread, each wrapped in
 * `SafeExecutor`.
 */
package app.di;

import java.util.concurrent.Executors;

import app.inject.Provider;

public final class SingleThreadExecutorProvider implements Provider {
    @Override
    public Object get() {
        // Every call creates a new thread pool; callers that need one shared executor must keep
        // the first instance.
        return new SafeExecutor(Executors.newSingleThreadExecutor());
    }

    public static final class InstanceHolder {
        public static final SingleThreadExecutorProvider INSTANCE = new SingleThreadExecutorProvider();
    }
}
