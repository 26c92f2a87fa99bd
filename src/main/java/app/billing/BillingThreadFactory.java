/*
 * Creates threads for billing work that behave like the default factory's threads but are named
 * PlayBillingLibrary-1, PlayBillingLibrary-2 and so on.
 */
package app.billing;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Based on the default ThreadFactory imported from Executors.defaultThreadFactory()
 * In this implementation we specify the thread name.
 */
public final class BillingThreadFactory implements ThreadFactory {
    public final ThreadFactory defaultFactory;
    /**
     * Starts at 1 and is shared by every call; getAndIncrement keeps names unique even when
     * threads are created concurrently.
     */
    public final AtomicInteger threadCounter;

    public BillingThreadFactory(BillingClientImpl client) {

        defaultFactory = Executors.defaultThreadFactory();
        threadCounter = new AtomicInteger(1);
    }

    @Override
    public final Thread newThread(Runnable runnable) {

        Thread t = defaultFactory.newThread(runnable);
        int counter = threadCounter.getAndIncrement();
        // 30 is only the starting capacity; longer names grow the builder.
        t.setName((new StringBuilder(30)).append("PlayBillingLibrary-").append(counter).toString());
        return t;

    }
}
