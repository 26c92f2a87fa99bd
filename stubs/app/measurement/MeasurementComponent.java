// Stand-in for Play services measurement internals (not available here): a measurement component that may be used
// only from the thread it was made on.
package app.measurement;

public class MeasurementComponent {
    private final Thread owner = Thread.currentThread();

    public void checkAccess() {
        if (Thread.currentThread() != owner) {
            throw new IllegalStateException("Call expected from the owning thread");
        }
    }
}
