// Stand-in for the Firebase transport runtime (not available here): a transformer of an event payload to bytes.
package transport;

public interface EventCallback {
    Object convert(Object obj);
}
