// Stand-in for Google Play services tasks (not available here): makes finished tasks.
package app.tasks;

public final class Tasks {
    public static <T> Task<T> forResult(T result) {
        return new Task<>(result);
    }
}
