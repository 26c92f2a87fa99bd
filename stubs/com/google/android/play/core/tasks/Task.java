// Stand-in for Play Core's Task: an already-successful task; a success listener is given the result
// through its executor, a failure listener is never called.
package com.google.android.play.core.tasks;

import java.util.concurrent.Executor;

public class Task<T> {
    private final T result;

    public Task(T result) {
        this.result = result;
    }

    public Task<T> addOnSuccessListener(Executor executor, final OnSuccessListener<? super T> listener) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                listener.onSuccess(result);
            }
        });
        return this;
    }

    public Task<T> addOnFailureListener(Executor executor, OnFailureListener listener) {
        return this;
    }
}
