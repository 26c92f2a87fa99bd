// Stand-in for a Play services task-callback library piece (not available here): the outcome of an operation.
package listener;

public final class Outcome<T> {
}
