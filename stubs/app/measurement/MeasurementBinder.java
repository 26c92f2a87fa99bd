// Stand-in for Play services measurement internals (not available here): the binder holding the measurement host.
package app.measurement;

public class MeasurementBinder {
    public final MeasurementHost host;

    public MeasurementBinder(MeasurementHost host) {
        this.host = host;
    }
}
