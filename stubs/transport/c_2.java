// Stand-in for the Firebase transport runtime (not available here): an event: code, payload and priority.
package transport;

public abstract class c_2<T> {
    public abstract Integer a();

    public abstract T b();

    public abstract d_2 c();
}
