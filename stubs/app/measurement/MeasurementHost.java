// Stand-in for Play services measurement internals (not available here): the measurement host; its component is made on first use.
package app.measurement;

public class MeasurementHost {
    public MeasurementComponent component;

    public void ensureReady() {
        if (component == null) {
            component = new MeasurementComponent();
        }
    }

    public static void requireInitialized(MeasurementComponent component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
    }
}
