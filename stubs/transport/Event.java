// Stand-in for the Firebase transport runtime (not available here): an event: code, payload and priority.
package transport;

public abstract class Event<T> {
    public abstract Integer getCode();

    public abstract T getPayload();

    public abstract Priority getPriority();
}
