// Stand-in for the Firebase transport runtime (not available here): the transport runtime the component provides.
package app.di;

public abstract class Repository {
}
