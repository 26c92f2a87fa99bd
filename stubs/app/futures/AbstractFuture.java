// Stand-in for androidx.concurrent's AbstractFuture (not in this build): a future completed by set
// or setException (built on CompletableFuture).
package app.futures;

import java.util.concurrent.CompletableFuture;

public abstract class AbstractFuture<V> extends CompletableFuture<V> {
    protected boolean set(V value) {
        return complete(value);
    }

    protected boolean setException(Throwable throwable) {
        return completeExceptionally(throwable);
    }
}
