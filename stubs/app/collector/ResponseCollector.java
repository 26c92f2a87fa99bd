// Stand-in for Firebase common (not available here): reads a version value from a Context.
package app.collector;

public final class ResponseCollector {
    public interface Listener {
        String describeContext(Object context);
    }
}
