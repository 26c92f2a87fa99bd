/*
 * Wraps each submitted `Runnable` so that an `Exception` it throws is logged through
 * `Logger.error` instead of escaping onto the delegate executor's thread, where it would otherwise
 * go uncaught.
 */
package app.di;

import java.util.concurrent.Executor;

import app.billing.Logger;

public class SafeExecutor implements Executor {

    public final Executor delegate;

    public SafeExecutor(Executor executor) {
        this.delegate = executor;
    }

    @Override
    public void execute(Runnable runnable) {
        this.delegate.execute(new SafeRunnable(runnable));
    }

    public static class SafeRunnable implements Runnable {
        public final Runnable delegate;

        public SafeRunnable(Runnable runnable) {
            this.delegate = runnable;
        }

        @Override
        public void run() {
            try {
                this.delegate.run();
            } catch (Exception e) {
                Logger.error("Executor", "Background execution failure.", e);
            }
        }
    }
}
