// Stand-in for a Play services task-callback library piece (not available here): holds the result of an operation.
package listener;

public final class ResultHolder<T> {
}
