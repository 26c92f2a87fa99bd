// Stand-in for a Play services task-callback library piece (not available here): told the outcome of an operation.
package listener;

public final class ResultHandler {
    public interface ResultCallback<T> {
        void onOutcome(Outcome<T> outcome);
    }
}
