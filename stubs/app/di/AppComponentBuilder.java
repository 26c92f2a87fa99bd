// Stand-in for the Firebase transport runtime (not available here): the builder of the runtime component.
package app.di;

public final class AppComponentBuilder {
}
