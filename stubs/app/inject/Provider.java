// Stand-in for the Firebase transport runtime (not available here): a Dagger-style provider.
package app.inject;

public interface Provider<T> {
    T get();
}
