// Stand-in for Firebase common (not available here): reads a version value from a Context.
package components;

public final class ResponseCollector {
    public interface Listener {
        String resolveString(Object context);
    }
}
