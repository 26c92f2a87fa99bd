// Stand-in for Google Play services tasks (not available here): a finished task and its result.
package app.tasks;

public final class Task<T> {
    /**
     * Drops the result; Play services tasks keep it.
     */
    Task(T result) {
    }
}
